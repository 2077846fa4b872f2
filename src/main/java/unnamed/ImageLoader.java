/*
 * Starts one thread for each image not yet in memory. The thread reads a local file or downloads
 * the image, scales it, and hands the bitmap to the main thread through the handler. The main
 * thread checks that the view still wants that url before it caches and shows the image, so a
 * reused view never shows an older one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images from the server (or a local file, by its path) on a thread and sets them on their views, keeping each in memory.
 */
public final class ImageLoader {
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    /**
     * Maps each view to the url it last asked for; weak keys let views that are gone drop out. A
     * later call for the same view replaces its entry, so an earlier load that finishes afterwards
     * is dropped.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the default image until the image of the url has come; width and height, when given,
     * scale it. onLoaded runs after it is set.
     */
    public void loadImage(Context context, final String url, final ImageView view,
            Bitmap defaultImage, final int width, final int height, final Runnable onLoaded,
            int flags) {
        if (url == null || url.equals("")) {
            return;
        }
        wanted.put(view, url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            // A cached bitmap is shown at once and no thread starts; onLoaded does not run on this
            // path.
            return;
        }
        if (defaultImage != null) {
            view.setImageBitmap(defaultImage);
        }
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bitmap bitmap = url.startsWith("/") ? android.graphics.BitmapFactory.decodeFile(url)
                            : HttpClient.downloadBitmap(appContext, url);
                    // Scaling needs both sizes above 0; if either is 0 the bitmap keeps its own
                    // size.
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    final Bitmap loaded = bitmap;
                    handler.post(new Runnable() {
                        public void run() {
                            // A failed decode, or a view that now wants another url, ends here
                            // without caching, so the image is fetched again the next time it is
                            // asked for.
                            if (loaded == null || !url.equals(wanted.get(view))) {
                                return;
                            }
                            cache.put(url, loaded);
                            view.setImageBitmap(loaded);
                            if (onLoaded != null) {
                                onLoaded.run();
                            }
                        }
                    });
                } catch (Exception e) {
                    ApiClient.log("ImageLoader", url + ": " + e);
                }
            }
        }).start();
    }
}
