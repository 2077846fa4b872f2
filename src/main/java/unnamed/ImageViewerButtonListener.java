/*
 * Click listener that calls close on the image viewer activity's controller.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.ImageViewerActivity;

public final class ImageViewerButtonListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerButtonListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controller.close();
	}
}
