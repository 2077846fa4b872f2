/*
 * Dialog button listener that only dismisses its dialog; the loader passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the city list's error message.
 */
final class CityDialogNeutralListener implements DialogInterface.OnClickListener {
    CityDialogNeutralListener(CityListLoader loader) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
