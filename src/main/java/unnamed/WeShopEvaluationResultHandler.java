/*
 * Handles the album list's return to the evaluation screen; any other pair of codes is ignored. A
 * result with request code 60234 and result code 50000 replaces the selected pictures if a list
 * came back. It then either shows the photo gallery with a new adapter, moves the content below it
 * and starts uploads, or shows the empty placeholder.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * 相册界面返回回调
 */
public final class WeShopEvaluationResultHandler implements ActivityResultCallback {
	
	/** 服评视图 */
	private WeShopEvaluationView view;

	/**
	 * @param view 服评视图
	 */
	public WeShopEvaluationResultHandler(
			WeShopEvaluationView view) {
		this.view = view;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data is read without a null check, so this pair of codes must arrive with an Intent.
		if (requestCode == 60234 && resultCode == 50000) {
			//相册列表结果
			Object selectedPics = data.getParcelableArrayListExtra("SelectedPics");
			// If no list came back, the previous selection is kept, and the size check below works
			// on that.
			if (selectedPics != null)
				WeShopEvaluationView.setSelectedPics(this.view, (ArrayList) selectedPics);
			// The gallery appears only with more than one entry; one or zero entries show the
			// empty placeholder instead.
			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
				WeShopEvaluationView.getEmptyPhotoView(this.view).setVisibility(View.GONE);
				WeShopEvaluationView.getPhotoGallery(this.view).setVisibility(View.VISIBLE);
				
				//设置Adapter
				WeShopEvaluationView.setPhotoAdapter(this.view, new EvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
				WeShopEvaluationView.getPhotoGallery(this.view).setAdapter(WeShopEvaluationView.getPhotoAdapter(this.view));
				
				//设置布局
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
				// Anchors the content layout below the gallery so the gallery does not cover it.
				// The rule stays set even when a later result hides the gallery.
				layoutParams.addRule(RelativeLayout.BELOW, R.id.weshop_detail_comment_photo_gallery);
				WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
				
				//上传照片
				for (int i=0;i<WeShopEvaluationView.getPhotoAdapter(this.view).getCount() - 1;i++) {
					// Uploads every entry except the last, skipping those whose progress is
					// 100. On API 11+ the uploads share AsyncTask's pool.
					if (WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(i).progress != 100) {
						// Each task gets the view and the entry index, and on API 11+ several
						// uploads run at once on the pool. Entries already at 100 are not sent
						// again on a later return.
						PhotoUploadTask uploadTask = new PhotoUploadTask(this.view, i);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							uploadTask.execute(new Void[0]);
						}
					}
				}
			} else {
				WeShopEvaluationView.getEmptyPhotoView(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPhotoGallery(this.view).setVisibility(View.GONE);
			}
		}
	}
	
}
