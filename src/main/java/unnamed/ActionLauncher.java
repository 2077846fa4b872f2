package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;

/**
 * Opens an item by its action. An item opens as a page of BaseActivity, which shows it through
 * embed(); the group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
    /** Action of an item that is a web address (its sourceId). */
    public static final int ACTION_URL = 20;
    /** Action types of the personal center and of the user's info. */
    public static final int ACTION_PERSONAL_CENTER = 200008;
    public static final int ACTION_USER_INFO = 200009;

    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, HomeItem homeItem) {
        int mode = context instanceof android.app.Activity ? 1 : 0;
        switch (item.actionType) {
            case ACTION_PERSONAL_CENTER:
                new HomePageLoadTask(context, item, mode, homeItem, null, null).execute();
                return;
            case ACTION_USER_INFO:
                new ShowInfoTask(context, item, item.params, mode, homeItem, null, null).execute();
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

    /** Shows the item's view inside a page's container. */
    public static void embed(BaseActivity activity, ActionItem item, HomeItem homeItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        switch (item.actionType) {
            case ACTION_PERSONAL_CENTER:
                new HomePageLoadTask(activity, item, -1, homeItem, container, params).execute();
                return;
            case ACTION_USER_INFO:
                new ShowInfoTask(activity, item, item.params, -1, homeItem, container, params).execute();
                return;
        }
        switch (item.actionId) {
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

    /** Shows a message the server or the app gives when a request fails. */
    public static void showError(android.app.Activity activity, String message, ApiResult2 status) {
        new android.app.AlertDialog.Builder(activity).setTitle(cn.zhui.client3715326.R.string.tips)
                .setMessage(message).setPositiveButton(cn.zhui.client3715326.R.string.ok, null).show();
    }
}
