/*
 * Click listener that, when its view is tapped, tells the given BaseActivity to switch to the page
 * index fixed at construction, passing true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.BaseActivity;

public final class ActivityItemClickListener
        implements View.OnClickListener {

    private BaseActivity activity;
    private int nIndex;

    public ActivityItemClickListener(BaseActivity _act, int index) {
        activity = _act;
        nIndex = index;
    }

    public final void onClick(View view) {
        activity.switchPage(nIndex, true);
    }
}
