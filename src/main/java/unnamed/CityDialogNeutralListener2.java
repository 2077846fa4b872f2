/*
 * Dialog button listener that dismisses its dialog and nothing more; it ignores the loader and
 * which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message that a place has no smaller places.
 */
final class CityDialogNeutralListener2 implements DialogInterface.OnClickListener {
    CityDialogNeutralListener2(CityListLoader loader) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
