/*
 * Shows one image. The "SourceID" extra is turned into an image URL by ApiClient and loaded into
 * the image view. The view's click listener gets the activity and reads the same id back through
 * getSourceId.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerClickListener;

/**
 * A large image of a list (extra "SourceID", the image's address); a tap opens it in the viewer.
 */
public class ImageViewDialogActivity extends Activity {
    private final ImageLoader imageLoader = new ImageLoader();
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        sourceId = getIntent().getStringExtra("SourceID");
        ImageView image = (ImageView) findViewById(R.id.dialog_image);
        image.setOnClickListener(new OpenImageViewerClickListener(this));
        imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, 0, 0), image, null, 0, 0, null, 0);
    }

    /**
     * Static accessor so listeners that hold the activity can read the id.
     */
    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
