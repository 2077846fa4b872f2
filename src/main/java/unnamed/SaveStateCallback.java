/*
 * Implementations put the values they keep into the Bundle they are handed.
 */
package unnamed;

import android.os.Bundle;

/**
 * What a page's view keeps when its page saves its state: BaseActivity runs it then.
 */
public interface SaveStateCallback {
    void saveState(Bundle bundle);
}
