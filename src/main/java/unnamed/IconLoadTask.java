/*
 * Loads an icon image off the UI thread. The md5 of the URL names a PNG in the app's private
 * files: that file is decoded if it exists, and otherwise the image is downloaded, scaled and
 * written there. On completion the bitmap fills the ImageView and gets a click listener in mode 0.
 * The activity's load latch is counted down whether or not a bitmap was produced.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3715326.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	@Override
	protected final Bitmap doInBackground(String... params) {
		Bitmap bm = null;
		try {
			String uri = params[0];
			String fileName = "ZHUI_ICONCACHE_" + AppUtils.md5(uri) + ".png";
			if (activity.getFileStreamPath(fileName).exists()) {
				bm = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				// scale the downloaded image to 60% of the screen width and cache it
				Bitmap b = HttpClient.downloadBitmap(context, uri);
				int height = b.getHeight();
				int width = b.getWidth();
				int newWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// The height keeps the image's aspect ratio. Example: a 300x200 image on a
				// 720-pixel-wide screen gives width 432 and height 432*200/300 = 288.
				int newHeight = newWidth * height / width;
				bm = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
				b.recycle();
				FileOutputStream os = activity.openFileOutput(fileName, HtmlModeActivity.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90, os);
				os.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	@Override
	protected final void onPostExecute(Bitmap bm) {
		if (bm != null) {
			imageView.setImageBitmap(bm);
			if (activity.config.mode == 0) {
				imageView.setOnClickListener(new IconClickListener(this));
			}
		}
		// This runs on every completion, including a null result.
		HtmlModeActivity.getLoadLatch().countDown();
	}
}
