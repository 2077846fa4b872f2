/*
 * Shows a nearby shop's details, loaded once from the server when the view is built. The
 * constructor finds the text, logo and web views, sets up the web view, then starts a thread that
 * calls load. load fetches the shop off the main thread and posts the outcome to the main looper.
 * That outcome is either an error dialog, or storing shopInfo, making the phone text dial and
 * running ShopDetailUpdater, which is handed this view. The static getters expose the views and
 * shopInfo to objects holding a reference to this view.
 */
package cn.zhui.client3715326.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlertWebChromeClient;
import unnamed.ApiClient;
import unnamed.AroundDownloadListener;
import unnamed.AroundWebViewClient;
import unnamed.PhoneDialClickListener;
import unnamed.ShopDetailResult;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;

/**
 * A nearby shop: its name, logo, hours, address, phone (a tap dials it), notice and its web page.
 */
public class WeShopAroundDetailView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Main-looper handler through which the loading thread hands results to the UI.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView nameText;
    private final TextView badgeText;
    private final TextView hoursText;
    private final TextView addressText;
    private final TextView phoneText;
    private final TextView introText;
    private final TextView noticeText;
    private final ImageView logoView;
    private final WebView webView;
    /**
     * Null until a load succeeds; it is set only in the posted runnable on the main thread.
     */
    private ShopInfo shopInfo;

    public WeShopAroundDetailView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_around_detail, this);
        nameText = (TextView) findViewById(R.id.around_detail_name);
        badgeText = (TextView) findViewById(R.id.around_detail_badge);
        hoursText = (TextView) findViewById(R.id.around_detail_hours);
        addressText = (TextView) findViewById(R.id.around_detail_address);
        phoneText = (TextView) findViewById(R.id.around_detail_phone);
        introText = (TextView) findViewById(R.id.around_detail_intro);
        noticeText = (TextView) findViewById(R.id.around_detail_notice);
        logoView = (ImageView) findViewById(R.id.around_detail_logo);
        webView = (WebView) findViewById(R.id.around_detail_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // The web page's images are not fetched from the network.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new AroundWebViewClient(this));
        webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new AroundDownloadListener(this));
        // The fetch runs on its own thread so construction does not wait on the network. Every
        // field it reads is already assigned above.
        new Thread(new Runnable() {
            public void run() {
                load(item);
            }
        }).start();
    }

    /** Runs on a thread: loads the shop, then shows it. */
    private void load(ActionItem item) {
        try {
            // The item's actionParam is the only item data passed to the request.
            final ShopDetailResult result = ApiClient.getAroundShopDetail(activity, item.actionParam);
            handler.post(new Runnable() {
                public void run() {
                    // A failed status shows its own message and leaves shopInfo and the phone
                    // listener unset.
                    if (!result.status.success) {
                        ActionLauncher.showError(activity, result.status.message, result.status);
                        return;
                    }
                    shopInfo = result.shop;
                    // The phone text becomes tappable only after a successful load.
                    phoneText.setOnClickListener(new PhoneDialClickListener(WeShopAroundDetailView.this, shopInfo));
                    // Called directly instead of posted, since this already runs on the main
                    // thread, and only after shopInfo is set.
                    new ShopDetailUpdater(WeShopAroundDetailView.this).run();
                }
            });
        } catch (Exception e) {
            // Any exception from the fetch shows the generic network error, with no status to
            // pass.
            handler.post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.error_network), null);
                }
            });
        }
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopAroundDetailView view) {
        return view.handler;
    }

    public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
        return view.shopInfo;
    }

    public static TextView getNameText(WeShopAroundDetailView view) {
        return view.nameText;
    }

    public static TextView getBadgeText(WeShopAroundDetailView view) {
        return view.badgeText;
    }

    public static TextView getHoursText(WeShopAroundDetailView view) {
        return view.hoursText;
    }

    public static TextView getAddressText(WeShopAroundDetailView view) {
        return view.addressText;
    }

    public static TextView getPhoneText(WeShopAroundDetailView view) {
        return view.phoneText;
    }

    public static TextView getIntroText(WeShopAroundDetailView view) {
        return view.introText;
    }

    public static TextView getNoticeText(WeShopAroundDetailView view) {
        return view.noticeText;
    }

    public static ImageView getLogoView(WeShopAroundDetailView view) {
        return view.logoView;
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return view.webView;
    }
}
