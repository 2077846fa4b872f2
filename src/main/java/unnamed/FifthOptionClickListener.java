/*
 * Share option of the options list: it builds a plain-text send intent whose text is the app name
 * and opens the system chooser, titled with the share string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.R;

/** The options row "share": hands the app's name to a share target. */
final class FifthOptionClickListener implements View.OnClickListener {
    private final OptionListAdapter owner;

    FifthOptionClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, owner.activity.getString(R.string.app_name));
        // The chooser makes the user pick the target on each share, rather than reusing a default
        // app.
        owner.activity.startActivity(Intent.createChooser(intent, owner.activity.getString(R.string.option_share)));
    }
}
