/*
 * Opens the album picker from the evaluation screen. It starts BaseActivity with an album
 * ActionItem, the first cover entry and the currently selected pictures as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopAlbumView;
import cn.zhui.client3715326.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationAddPhotoListener implements View.OnClickListener {
    private EvaluationAdapter adapter;

    EvaluationAddPhotoListener(EvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.actionType = WeShopAlbumView.ACTION_ALBUM;
        // Reading index 0 requires the cover list to hold at least one entry; an empty list throws
        // here.
        it.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(adapter.evaluationView).get(0));
        it.putExtra("ActionItem", action);
        it.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
        // The picker's result returns to this activity's onActivityResult under request code
        // 60234.
        WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(it, 60234);
    }
}
