/*
 * Menu button of the reader: it opens a confirmation dialog whose positive button is an
 * ExitDialogListener and whose negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The reader's menu button: asks whether to leave the app. */
final class HtmlModeButtonListener implements View.OnClickListener {
    final HtmlModeInitTask owner;

    HtmlModeButtonListener(HtmlModeInitTask owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(owner.parent.activity).setIcon(2130837672).setTitle(2131165224)
                .setMessage(2131165375).setPositiveButton(2131165221, new ExitDialogListener(this))
                .setNegativeButton(2131165222, new ExitDialogCancelListener(this)).show();
    }
}
