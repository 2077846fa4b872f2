/*
 * About option of the options list: it shows a dialog titled with the app name. Its message joins
 * the version label, a separator character and the version string, and its OK button only closes
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3715326.R;

/** The options row "about": the app's name and version. */
final class FourthOptionClickListener implements View.OnClickListener {
    private final OptionListAdapter owner;

    FourthOptionClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.app_name)
                .setMessage(owner.activity.getString(R.string.current_version) + "\uff1a"
                        + owner.activity.getString(R.string.app_version))
                .setPositiveButton(R.string.ok, null).show();
    }
}
