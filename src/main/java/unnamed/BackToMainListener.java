/*
 * Returns from the finish screen to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.main;
import cn.zhui.client3715326.view.WeShopFinishView;

public final class BackToMainListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public BackToMainListener(WeShopFinishView finishView) {
        this.finishView = finishView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(finishView), main.class);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing main instance and
        // delivers the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(finishView).startActivity(intent);
    }
}
