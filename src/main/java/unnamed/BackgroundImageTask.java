/*
 * Loads a view's background from the server off the main thread and applies it on the main thread.
 * The view's tag tells whether the view still wants this image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a background the app does not bundle, /images/NAME.png, and sets it on the view, unless
 * the view has since been given another tag (a recycled row bound to another item).
 */
final class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {
    private final Context context;
    private final View view;
    private final String name;

    BackgroundImageTask(Context context, View view, String name) {
        this.context = context;
        this.view = view;
        this.name = name;
        // Tagging at construction means the newest task for a view owns it; an older task that
        // finishes later finds another tag and drops its bitmap.
        view.setTag(name);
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
        if (bitmap != null && name.equals(view.getTag())) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
