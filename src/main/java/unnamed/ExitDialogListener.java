/*
 * Dialog button handler that exits the app. It marks the HTML-mode activity's result as OK,
 * finishes every activity the application tracks, then ends the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3715326.MyApplication;

final class ExitDialogListener
        implements DialogInterface.OnClickListener {

    private HtmlModeButtonListener owner;

    ExitDialogListener(HtmlModeButtonListener listener) {
        this.owner = listener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAllActivities();
        System.exit(0);
    }
}
