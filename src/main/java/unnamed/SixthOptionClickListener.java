/*
 * Walks every private file name of the activity, deletes those that start with the cache prefix,
 * then toasts that the cache is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3715326.R;

/** The options row "clear cache": deletes the kept start-screen images. */
final class SixthOptionClickListener implements View.OnClickListener {
    private final OptionListAdapter owner;

    SixthOptionClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View view) {
        for (String name : owner.activity.fileList()) {
            // Files without this prefix are left in place.
            if (name.startsWith("ZHUI_ICONCACHE_")) {
                owner.activity.deleteFile(name);
            }
        }
        Toast.makeText(owner.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }
}
