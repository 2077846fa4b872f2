// Stand-in for Google maps' UiSettings (the maps SDK is not served by any registry used here): the
// map's controls, kept as set.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
