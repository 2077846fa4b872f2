/*
 * Handles the add-photo button of the evaluation screen. With at least one album cover, it opens
 * the album list in BaseActivity for a result. Otherwise it posts a prompt task to the view's UI
 * handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopAlbumView;
import cn.zhui.client3715326.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * "添加照片"按钮点击事件
 */
public final class WeShopEvaluationAddPhotoListener implements View.OnClickListener {

	/** 服评视图 */
	final WeShopEvaluationView view;

	/**
	 * @param view 服评视图
	 */
	public WeShopEvaluationAddPhotoListener(
			WeShopEvaluationView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
			//打开"相册列表"界面
			Intent detailIntent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = WeShopAlbumView.ACTION_ALBUM;
			// Only the first cover is sent. The current selection goes along under "SelectedPics",
			// the same key the result handler reads back.
			detailIntent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.view).get(0));
			detailIntent.putExtra("ActionItem", actionItem);
			detailIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
			// The result handler matches request code 60234, together with result code 50000, to
			// accept the returned selection.
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(detailIntent, 60234);
		} else {
			//没有相册时提示
			WeShopEvaluationView.getUiHandler(this.view).post(new WeShopEvaluationPickerRunnable(this));
		}
	}
	
}
