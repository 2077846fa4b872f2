/*
 * The private constructor means pages can get the dialog only through create, which sets the
 * loading text. Callers still have to show and dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3715326.R;

/**
 * The "Loading…" dialog a page shows while it waits for the server.
 */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        return dialog;
    }
}
