package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.WeShopArgueActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopCartView;
import cn.zhui.client3715326.view.WeShopFinishView;
import cn.zhui.client3715326.view.WeShopLogisticView;
import cn.zhui.client3715326.view.WeShopOrderCartView;
import cn.zhui.client3715326.view.WeShopOrderDetailPage;
import cn.zhui.client3715326.view.WeShopOrderSubmitView;
import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;

/**
 * Opens an item by its action. An item opens as a page of BaseActivity, which shows it through
 * embed(); the group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
    /** Action of an item that is a web address (its sourceId). */
    public static final int ACTION_URL = 20;

    private ActionLauncher() {
    }

    public static void launch(final Context context, final ActionItem item, final HomeItem homeItem) {
        if (item.actionId == 239) {
            // An order's complaint page; the order page reloads on its result.
            ((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class)
                    .putExtra(BaseActivity.EXTRA_ITEM, item), 60234);
            return;
        }
        if (item.actionId == 241) {
            // An order operation runs on the server, after the user confirms when the item asks.
            if (!item.needsConfirm) {
                new ApiTask(context, item, 0, homeItem, null, null).execute();
                return;
            }
            new AlertDialog.Builder(context).setMessage(context.getString(R.string.confirm_action, item.title))
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (dialog, which) ->
                            new ApiTask(context, item, 0, homeItem, null, null).execute()).show();
            return;
        }
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra(BaseActivity.EXTRA_ITEM, item);
        intent.putExtra(BaseActivity.EXTRA_HOME_ITEM, homeItem);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Tells the user why a request failed. */
    public static void showError(Activity activity, String message, ApiResult2 result) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    /** Shows the item's view inside a page's container. */
    public static void embed(BaseActivity activity, ActionItem item, HomeItem homeItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        switch (item.actionId) {
            case 231:
                container.addView(new WeShopCartView(activity, item), params);
                break;
            case 232:
                new ApiTask(activity, item, -1, homeItem, container, params).execute();
                break;
            case 233:
                container.addView(new WeShopOrderDetailPage(activity, item), params);
                break;
            case 234:
                container.addView(new WeShopLogisticView(activity, item), params);
                break;
            case 235:
                container.addView(new WeShopOrderCartView(activity, item), params);
                break;
            case 236:
                container.addView(new WeShopOrderSubmitView(activity, item), params);
                break;
            case 237:
                container.addView(new WeShopFinishView(activity, item), params);
                break;
            case 238:
            case 200004:
                container.addView(new WeShopReceiverAddressMgtView(activity, item), params);
                break;
            case 240:
            case ACTION_URL:
                WebView web = new WebView(activity);
                web.getSettings().setJavaScriptEnabled(true);
                web.loadUrl(item.sourceId);
                container.addView(web, params);
                break;
            default:
                activity.showUnavailable(item);
                break;
        }
    }
}
