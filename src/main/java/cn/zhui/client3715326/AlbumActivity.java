/*
 * Shows a picture album. When the launching intent sets "isExtends", each address in its "piclist"
 * array gets an image row in the album list. Each row fills the width, is 400 pixels high, and is
 * loaded through ImageLoader from the address ApiClient builds. The count line above the list
 * shows how many pictures there are.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.ImageLoader;

/**
 * An album of pictures: with "isExtends" the pictures are the addresses handed in "piclist".
 */
public class AlbumActivity extends Activity {
    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album);
        String[] pictures = getIntent().getBooleanExtra("isExtends", false)
                ? getIntent().getStringArrayExtra("piclist") : null;
        // Without the flag, or with no array, the album is empty and the count reads zero instead
        // of failing on a null array.
        if (pictures == null) {
            pictures = new String[0];
        }
        ((TextView) findViewById(R.id.album_count)).setText(getString(R.string.album_count, pictures.length));
        LinearLayout list = (LinearLayout) findViewById(R.id.album_list);
        for (String picture : pictures) {
            ImageView image = new ImageView(this);
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
            imageLoader.loadImage(this, ApiClient.getImageUrl(this, picture, 0, 0), image, null, 0, 0, null, 0);
        }
    }
}
