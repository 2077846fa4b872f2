/*
 * Fills a share page from the starting intent and, on send, passes the edited text to the system
 * chooser for any app that accepts plain text. The ActionItem extra must be present, since its
 * sourceId is read unconditionally.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ImageLoader;

/**
 * Shares a page: its title (extra "Title"), its image (extra "ImageURL", if any) and a text the
 * user may change, with the item's address when it is a web address; send hands it to the apps
 * that share text.
 */
public class ShareActivity extends Activity {
    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String title = getIntent().getStringExtra("Title");
        String image = getIntent().getStringExtra("ImageURL");
        ((TextView) findViewById(R.id.share_title)).setText(title);
        // The picture is loaded only when an image address was given; otherwise the image view
        // keeps whatever the layout sets.
        if (image != null && !image.equals("")) {
            imageLoader.loadImage(this, unnamed.ApiClient.getImageUrl(this, image, 0, 0),
                    (ImageView) findViewById(R.id.share_image), null, 0, 0, null, 0);
        }
        final EditText text = (EditText) findViewById(R.id.share_text);
        // For example, title News with a sourceId starting http gives News, a space, then that
        // address; any other sourceId leaves just the title.
        text.setText(item.sourceId.startsWith("http") ? title + " " + item.sourceId : title);
        findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text.getText().toString());
                startActivity(Intent.createChooser(send, getString(R.string.option_share)));
                // The page closes as soon as the chooser opens, so coming back from the chosen app
                // does not show it again.
                finish();
            }
        });
    }
}
