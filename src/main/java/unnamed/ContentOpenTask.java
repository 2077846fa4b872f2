/*
 * Loads a content page off the main thread and then shows it, either in a new BaseActivity or as a
 * view added to a given container. The constructor creates and shows a LoadingDialog straight
 * away, so the task must be built on the UI thread. doInBackground calls loadContent, which asks
 * ApiClient for the page with settings chosen by item.showType and stores the answer in the result
 * field. onPostExecute reads that field rather than its own argument, picks the activity path or
 * the inline path, reports failures through ActionLauncher.showError and dismisses the dialog at
 * the end of every branch. Several steps cast the context to Activity or BaseActivity, so callers
 * must pass one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.CommodityDetailPageView;
import cn.zhui.client3715326.view.ContentShowView;
import cn.zhui.client3715326.view.PersonDetailPageView;
import cn.zhui.client3715326.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {
    /**
     * Written by loadContent on the worker thread and read by onPostExecute; it stays null if the
     * request threw, which leads to the generic search error.
     */
    private PageState result;
    private Context context;
    private ActionItem item;
    /**
     * 0 starts an activity, 1 starts one for a result, and a negative value adds the page as a
     * view to container instead.
     */
    private int openMode;
    private HomeItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Appended to item.actionParam to form the request parameter in every loadContent branch.
     */
    private String url;
    /**
     * Created and shown in the constructor, dismissed at the end of onPostExecute.
     */
    private LoadingDialog progressDialog;

    @Override
    protected Object doInBackground(Object[] params) {
        // The returned value reaches onPostExecute, which works from the result field that
        // loadContent also sets.
        return loadContent();
    }

    @Override
    protected void onPostExecute(Object result) {
        // A null result means the request threw or produced nothing; a non-null but unsuccessful
        // one carries the server's own message and status.
        if (this.result != null) {
            if (this.result.status.success) {
                if (openMode >= 0) {
                    // The opened activity gets the loaded page under HtmlPageInfo, plus the whole
                    // item and its identifiers as separate extras.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepInHistory, the new activity is not kept in the back stack.
                    // setFlags replaces any other intent flags.
                    if (!item.keepInHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 uses request code 60234, the code ListActivityResultListener checks
                    // when the opened page returns.
                    if (openMode == 0) {
                        context.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Inline path: showType picks the view class, with 0 and any unknown type both
                    // using ContentShowView, 2 the commodity view, 3 the weibo view and 301 the
                    // person view. Each view gets the shared layoutParams, is initialised with the
                    // loaded page and is then added to container.
                    switch (item.showType) {
                        case 0: {
                            ContentShowView contentView = new ContentShowView(context);
                            contentView.setLayoutParams(layoutParams);
                            contentView.init((BaseActivity) context, item, this.result);
                            container.addView(contentView);
                        }
                            break;
                        case 2:
                            CommodityDetailPageView commodityView = new CommodityDetailPageView(
                                    context);
                            commodityView.setLayoutParams(layoutParams);
                            commodityView.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(commodityView);
                            break;
                        case 3:
                            WeiboDetailPageView weiboView = new WeiboDetailPageView(
                                    context);
                            weiboView.setLayoutParams(layoutParams);
                            weiboView.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(weiboView);
                            break;
                        case 301:
                            PersonDetailPageView personView = new PersonDetailPageView(
                                    context);
                            personView.setLayoutParams(layoutParams);
                            personView.init((BaseActivity) context, item,
                                    this.result);
                            container.addView(personView);
                            break;
                        default:
                            ContentShowView contentView = new ContentShowView(context);
                            contentView.setLayoutParams(layoutParams);
                            contentView.init((BaseActivity) context, item, this.result);
                            container.addView(contentView);
                            break;
                    }
                }
            } else {

                ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);

            }
        } else {
            // No page at all, so the message comes from the search_error string resource and no
            // status is passed.
            ActionLauncher.showError((Activity) context, context.getString(R.string.search_error), null);

        }
        // Dismissed only after the activity is started, the view added or the error shown.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ContentOpenTask(Context context, ActionItem item, String url, int openMode,
                           HomeItem innerItem, LayoutRelative container,
                           RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.url = url;

        // Shown in the constructor, so the dialog is visible even before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * Types 2, 3 and 301 make the same call with an empty source id, width 200, optimisation flag
     * 0 and a final true. Every other type sends the item's sourceId, a width taken from the
     * screen and the stored NoOptimize flag, with a final false. Any exception is printed and
     * swallowed, so result keeps its earlier value, null on a fresh task.
     */
    private PageState loadContent() {
        try {
            switch (item.showType) {
                case 2:
                    result = ApiClient.loadContentInfo(context,
                            item.zid, item.actionId, "",
                            item.actionParam + url, 1, 0, "",
                            "", 200, item, true);
                    break;
                case 3:
                case 301:
                    result = ApiClient.loadContentInfo(context,
                            item.zid, item.actionId, "",
                            item.actionParam + url, 1, 0, "",
                            "", 200, item, true);
                    break;
                default:
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Width is the screen width minus 40 pixels; a 1080-pixel screen gives 1040.
                    // Only a screen exactly 40 pixels wide gives 0, which falls back to 280.
                    int width = metrics.widthPixels - 40;
                    if (width == 0) {
                        width = 280;
                    }
                    // NoOptimize comes from the private "htmlshow" preferences and is 0 when it
                    // was never written.
                    SharedPreferences shareSettings = context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
                    int noOptimize = shareSettings.getInt("NoOptimize", 0);
                    result = ApiClient.loadContentInfo(context, item.zid,
                            item.actionId, item.sourceId,
                            item.actionParam + url, 1, noOptimize, "",
                            "", width, item, false);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
