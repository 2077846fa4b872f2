/*
 * Click listener for the menu item of type 105. It starts an ImageSourceTask for the image
 * viewer's current source ID.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.ImageViewerActivity;

final class ViewerItemClickListener implements View.OnClickListener {
	private ViewerMenuAdapter adapter;

	ViewerItemClickListener(ViewerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new ImageSourceTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
