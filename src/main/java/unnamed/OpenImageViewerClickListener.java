/*
 * Click listener that opens the image viewer with the dialog's source ID in the SourceID extra,
 * then finishes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.ImageViewDialogActivity;
import cn.zhui.client3715326.ImageViewerActivity;

public final class OpenImageViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenImageViewerClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
