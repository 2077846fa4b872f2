/*
 * Uploads one evaluation photo as an AsyncTask, identified by its position in the photo adapter.
 * The constructor marks the entry as uploading, doInBackground compresses and posts the image, and
 * onPostExecute records the parsed result and marks the entry finished. A failure instead posts
 * UploadFailureRunnable, which resets the entry and shows its delete button again.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {
    final WeShopEvaluationView owner;
    /**
     * Index into the adapter list; both this task and UploadFailureRunnable read the entry at this
     * index.
     */
    int position;
    private UploadResult result;

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadImage();
    }

    @Override
    protected final void onPostExecute(Object value) {
        UploadResult result = (UploadResult) value;
        // a failed upload has already been marked by UploadFailureRunnable
        if (result == null) {
            return;
        }
        WeShopEvaluationView.getUploadResults(owner).add(result);
        WeShopEvaluationView.getPhotoAdapter(owner).getEntry(position).progress = 100;
        WeShopEvaluationView.getPhotoAdapter(owner).notifyDataSetChanged();
    }

    public PhotoUploadTask(
            WeShopEvaluationView owner,
            int position) {
        super();
        this.owner = owner;
        this.position = position;
        // With the delete button hidden and progress at zero, getView shows a full overlay reading
        // 0% while the upload runs.
        WeShopEvaluationView.getPhotoAdapter(owner).getEntry(this.position).deleteVisible = 0;
        WeShopEvaluationView.getPhotoAdapter(owner).getEntry(this.position).progress = 0;
        WeShopEvaluationView.getPhotoAdapter(owner).notifyDataSetChanged();
    }

    private UploadResult uploadImage() {
        try {
            byte[] content = null;
            // Only type 1 entries are read from a local file. For other types the content stays
            // null and only the id goes into the upload.
            if (WeShopEvaluationView.getPhotoAdapter(owner).getEntry(position).type == 1) {
                content = AppUtils.compressBitmap(BitmapFactory.decodeFile(WeShopEvaluationView.getLocalPath(owner, WeShopEvaluationView.getPhotoAdapter(owner).getEntry(position).imageId)), false);
            }
            UploadFile file = new UploadFile("Camera.jpg", content, WeShopEvaluationView.getPhotoAdapter(owner).getEntry(position).imageId + "", "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(owner);
            UploadFile[] files = new UploadFile[] { file };
            Handler handler = WeShopEvaluationView.getUiHandler(owner);
            EvaluationAdapter adapter = WeShopEvaluationView.getPhotoAdapter(owner);
            AlbumItem entry = WeShopEvaluationView.getPhotoAdapter(owner).getEntry(position);
            String url = AppConfig.getBaseUrl(activity, "/api/PicUpload") + "." + AppConfig.extension;
            // The fixed parameters itemId=0&picType=2 are sent with each upload, followed by the
            // common parameters.
            String params = "itemId=0&picType=2";
            params += AppConfig.getCommonParams(activity);
            String response = HttpClient.upload(activity, url, params, files, handler, adapter, entry);
            result = new UploadResult(response);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopEvaluationView.getUiHandler(owner).post(new UploadFailureRunnable(this));
        }
        // Returns null after a failure, since the field is only assigned once the response is
        // parsed.
        return result;
    }
}
