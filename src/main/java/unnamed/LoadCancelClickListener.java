/*
 * The click finishes the activity of the LoadErrorDialog that created this listener, not just the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Gives up loading the home screen: closes it. */
final class LoadCancelClickListener implements DialogInterface.OnClickListener {
    private final LoadErrorDialog owner;

    LoadCancelClickListener(LoadErrorDialog dialog) {
        owner = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
