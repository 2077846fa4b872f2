/*
 * Starts the camera to add a photo to the album when the album holds fewer than 10 entries, and
 * otherwise shakes the limit hint. With storage mounted, it fixes the capture path under the app's
 * external files folder and makes sure the file exists. It then asks the camera to write there
 * through a content address, and the activity receives the outcome under request code 50001. If
 * storage is not mounted, a dialog shows a string resource followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3715326.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

public final class AlbumCameraClickListener implements View.OnClickListener {
	private AlbumHolder holder;

	public AlbumCameraClickListener(AlbumHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Ten entries is the cap: the adapter shows size minus one, so at 10 entries 9 cells
		// appear, which matches the '/9' counter.
		if (WeShopAlbumView.getImageItems(this.holder.albumView).size() < 10) {
			String sdcard_stat = Environment.getExternalStorageState();
			if (sdcard_stat.equals(Environment.MEDIA_MOUNTED)) {
				// The path is stored on the album view first, where later code can read it back
				// through getCameraPath.
				WeShopAlbumView.setCameraPath(this.holder.albumView, Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getActivity(this.holder.albumView).getPackageName()
						+ "/files/camera.jpg");
				File vFile = new File(WeShopAlbumView.getCameraPath(this.holder.albumView));
				try {
					// An existing file is reused as it is. Parent folders are made first because
					// createNewFile fails if they are missing. A failure is only logged, and the
					// camera is still launched.
					if (!vFile.exists()) {
						vFile.getParentFile().mkdirs();

						vFile.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("AppDebug", "Could not create file.", e);
				}
				ApiClient.log("AppDebug", WeShopAlbumView.getCameraPath(this.holder.albumView));
				// The camera gets the file through the app's provider: a file address is refused.
				Uri vImgUri = Uri.parse("content://" + WeShopAlbumView.getActivity(this.holder.albumView).getPackageName()
						+ ".camera/" + vFile.getName());
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, vImgUri);
				WeShopAlbumView.getActivity(this.holder.albumView).startActivityForResult(intent, 50001);
			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(this.holder.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(this.holder.albumView).getString(2131165372)
										+ sdcard_stat)
						.setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getLimitHintView(this.holder.albumView).startAnimation(
					WeShopAlbumView.getShakeAnimation(this.holder.albumView));
		}
	}
}
