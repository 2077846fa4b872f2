/*
 * Shows an image's page in a WebView and starts ImageSourceTask for the "SourceID" extra. The web
 * view has built-in zoom, an error-handling web client and a progress chrome client, and the
 * window has the progress feature. The root, the close and finish buttons, and the web view each
 * get a listener given the activity. Controller only switches the bar between visible and gone,
 * and title changes are copied into the bar's title view.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener;
import unnamed.ImageViewerButtonListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageSourceTask;
import unnamed.ImageViewerTouchListener;
import unnamed.ProgressChromeClient;
import unnamed.ViewerMenuAdapter;

/**
 * The image viewer: the page of an image (extra "SourceID") with its loading progress; a touch
 * shows its bar (menu: home and reload, close bar, finish).
 */
public class ImageViewerActivity extends Activity {
    public final Controller controller = new Controller();
    public WebView webView;
    private String sourceId;
    private TextView titleView;
    private View bar;

    /** Shows and hides the viewer's bar. */
    public final class Controller {
        public void show() {
            bar.setVisibility(View.VISIBLE);
        }

        public void close() {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        sourceId = getIntent().getStringExtra("SourceID");
        titleView = (TextView) findViewById(R.id.viewer_title);
        bar = findViewById(R.id.viewer_bar);
        findViewById(R.id.viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new ImageViewerButtonListener(this));
        findViewById(R.id.viewer_finish).setOnClickListener(new FinishClickListener(this));
        ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
        // The bar's menu holds two bare entries, each carrying only a menuType, shown through
        // ViewerMenuAdapter.
        for (int type : new int[] {100, 105}) {
            ActionItem entry = new ActionItem();
            entry.menuType = type;
            entries.add(entry);
        }
        ((GridView) findViewById(R.id.viewer_menu)).setAdapter(new ViewerMenuAdapter(this, this, entries));
        webView = (WebView) findViewById(R.id.viewer_web);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        // Started last, after the web view and its clients are set up.
        new ImageSourceTask(this, sourceId).execute();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleView is assigned in onCreate, and every later title change is copied into it.
        titleView.setText(title);
    }

    public static String getSourceId(ImageViewerActivity activity) {
        return activity.sourceId;
    }
}
