package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Fetches a background the app does not bundle, /images/NAME.png, and sets it on the view. */
final class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {
    private final Context context;
    private final View view;
    private final String name;

    BackgroundImageTask(Context context, View view, String name) {
        this.context = context;
        this.view = view;
        this.name = name;
    }

    @Override
    protected Bitmap doInBackground(Void... none) {
        try {
            return HttpClient.downloadBitmap(context, AppConfig.getBaseUrl(context, "/images/" + name + ".png"));
        } catch (Exception e) {
            ApiClient.log("ZhuiDebug", name + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
