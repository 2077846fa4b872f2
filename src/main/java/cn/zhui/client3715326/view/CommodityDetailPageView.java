/*
 * Shows a commodity's detail page, either from a page already loaded or by loading the item's page
 * on a background thread. init inflates the layout, creates the loading dialog and puts refresh
 * and bind callbacks on the activity. setupContent shows the dialog and runs the shared
 * DetailLoadTask, and setUI posts DetailRenderTask to the main thread to draw pageData. A failed
 * load ends in showStatus, whose list dialog offers the answer's items. The static getters and
 * setters let those helper tasks reach the page state, the part actions and the views found in the
 * inflated layout.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.DetailBindAction;
import unnamed.DetailItemDialogListener;
import unnamed.DetailLoadTask;
import unnamed.DetailRefreshAction;
import unnamed.DetailRenderTask;
import unnamed.LoadingDialog;
import unnamed.PageState;

/**
 * A commodity's detail page: its pictures, texts, buttons, tip, sample, thumbnails and share
 * button, from the item's content page.
 */
public class CommodityDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * The page being shown; setUI reads its detail, so it has to be set before setUI runs.
     */
    private PageState pageData;
    /**
     * Volatile so a write on one thread is seen on the other; setUI, which may be called off the
     * main thread, and showStatus both clear it.
     */
    private volatile boolean loading;
    private LoadingDialog progressDialog;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One task instance serves every load; each setupContent call starts it on a new thread.
     */
    private final DetailLoadTask loadTask = new DetailLoadTask(this);
    /**
     * Actions for the product, tip, operation and sample parts; they stay null until set through
     * the static setters.
     */
    private ActionItem productAction;
    private ActionItem tipAction;
    private ActionItem operationAction;
    private ActionItem sampleAction;
    /**
     * Picture addresses and the thumbnail list, filled through setPictures and setThumbs; both are
     * null until then.
     */
    private String[] pictures;
    private ArrayList thumbs;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    /** Shows the given page, or loads the item's page when none is given. */
    public void init(BaseActivity activity, ActionItem item, PageState state) {
        this.activity = activity;
        actionItem = item;
        // The layout is inflated into this view first, because every view getter below searches it
        // with findViewById.
        inflate(activity, R.layout.commodity_detail, this);
        // Created before any load, since setupContent and showStatus both use it.
        progressDialog = LoadingDialog.create(activity);
        // The activity's callbacks now point at this page, replacing whatever page set them
        // before.
        activity.actionCallback = new DetailRefreshAction(this);
        activity.itemCallback = new DetailBindAction(this);
        // A given state is drawn at once with no request; with none, the item's page is loaded
        // just as on a reload.
        if (state != null) {
            pageData = state;
            setUI(activity, state.settings.style);
        } else {
            setupContent(this, activity);
        }
    }

    /** Loads the item's page again. */
    public static void setupContent(CommodityDetailPageView view, BaseActivity activity) {
        // Needs init to have run, because progressDialog is created there and is null before.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Draws the loaded page (any thread). */
    public void setUI(BaseActivity activity, int style) {
        // Posting the render to uiHandler lets this be called from the loading thread, while the
        // views change only on the main thread.
        loading = false;
        uiHandler.post(new DetailRenderTask(this, pageData.detail, activity));
    }

    /** Offers a failed page's items and a reload. */
    public void showStatus(BaseActivity activity, ApiResult2 status) {
        loading = false;
        // The loading dialog is dismissed before the choice dialog appears.
        progressDialog.dismiss();
        // The same items array goes to the listener, so a tapped index maps to the label that was
        // shown.
        CharSequence[] items = status.choices(activity);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new DetailItemDialogListener(this, status, activity, items)).show();
    }


    /**
     * Static accessors give the helper tasks the page's private fields.
     */
    public static BaseActivity getBaseActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView view) {
        return view.actionItem;
    }

    public static PageState getPageData(CommodityDetailPageView view) {
        return view.pageData;
    }

    public static void setPageData(CommodityDetailPageView view, PageState data) {
        view.pageData = data;
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(CommodityDetailPageView view, boolean value) {
        view.loading = value;
    }

    public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(CommodityDetailPageView view) {
        return view.uiHandler;
    }

    public static DetailLoadTask getLoadTask(CommodityDetailPageView view) {
        return view.loadTask;
    }

    public static ActionItem getProductAction(CommodityDetailPageView view) {
        return view.productAction;
    }

    public static void setProductAction(CommodityDetailPageView view, ActionItem action) {
        view.productAction = action;
    }

    public static ActionItem getTipAction(CommodityDetailPageView view) {
        return view.tipAction;
    }

    public static void setTipAction(CommodityDetailPageView view, ActionItem action) {
        view.tipAction = action;
    }

    public static ActionItem getOperationAction(CommodityDetailPageView view) {
        return view.operationAction;
    }

    public static void setOperationAction(CommodityDetailPageView view, ActionItem action) {
        view.operationAction = action;
    }

    public static ActionItem getSampleAction(CommodityDetailPageView view) {
        return view.sampleAction;
    }

    public static void setSampleAction(CommodityDetailPageView view, ActionItem action) {
        view.sampleAction = action;
    }

    public static String[] getPictures(CommodityDetailPageView view) {
        return view.pictures;
    }

    public static void setPictures(CommodityDetailPageView view, String[] pictures) {
        view.pictures = pictures;
    }

    public static ArrayList getThumbs(CommodityDetailPageView view) {
        return view.thumbs;
    }

    public static void setThumbs(CommodityDetailPageView view, ArrayList thumbs) {
        view.thumbs = thumbs;
    }

    /**
     * Each view getter runs findViewById on every call and casts the result to the type the layout
     * is expected to hold; before init inflates the layout they return null.
     */
    public static ImageView getPictureView(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_picture);
    }

    public static TextView getTitleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_title);
    }

    public static TextView getSubtitleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_subtitle);
    }

    public static TextView getDescriptionView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_description);
    }

    public static TextView getStrikeView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_strike);
    }

    public static TextView getLabelView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_label);
    }

    public static TextView getRemarkView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_remark);
    }

    public static TextView getNoticeView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_notice);
    }

    /**
     * The product and operation buttons come back as plain views, with their labels reached
     * through separate text getters.
     */
    public static View getProductButton(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_product_button);
    }

    public static TextView getProductButtonText(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_product_button_text);
    }

    public static View getTipLayout(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_tip);
    }

    public static TextView getTipTitleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_tip_title);
    }

    public static TextView getTipTextView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_tip_text);
    }

    public static TextView getTipSubTextView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_tip_subtext);
    }

    public static View getOperationButton(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_operation_button);
    }

    public static TextView getOperationButtonText(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_operation_button_text);
    }

    /**
     * The sample, tip and thumbnail sections come back as whole containers, apart from the views
     * inside them.
     */
    public static View getSampleLayout(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_sample);
    }

    public static View getSampleItemView(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_sample_item);
    }

    public static ImageView getSampleImageView(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_sample_image);
    }

    public static ImageView getSampleIconView(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_sample_icon);
    }

    public static TextView getSampleTextView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_sample_text);
    }

    public static View getThumbLayout(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_thumbs);
    }

    /**
     * The thumbnails sit in a GridView inside the thumbnail section returned above.
     */
    public static GridView getThumbListView(CommodityDetailPageView view) {
        return (GridView) view.findViewById(R.id.detail_thumb_list);
    }

    /**
     * The share button is cast to ImageView, so the layout's detail_share view has to be one.
     */
    public static ImageView getShareButton(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_share);
    }
}
