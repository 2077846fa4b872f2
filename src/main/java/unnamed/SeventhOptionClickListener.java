/*
 * A click asks MyApplication's instance to finish all activities, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyApplication;

/** The options row "exit": closes every page of the app. */
final class SeventhOptionClickListener implements View.OnClickListener {
    SeventhOptionClickListener(OptionListAdapter adapter) {
    }

    public final void onClick(View view) {
        MyApplication.instance.finishAllActivities();
    }
}
