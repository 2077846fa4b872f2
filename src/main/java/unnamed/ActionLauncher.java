package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.CListGalleryView;
import cn.zhui.client3715326.view.CListGridImgTxtView;
import cn.zhui.client3715326.view.CListGridView;

/**
 * Opens an item by its action. An item opens as a page of BaseActivity, which shows it through
 * embed(); the group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
    /** Action of an item that is a web address (its sourceId). */
    public static final int ACTION_URL = 20;
    /** Actions of an item that is a list shown as an image grid, an image-text grid, a gallery. */
    public static final int ACTION_GRID = 61;
    public static final int ACTION_GRID_IMG_TXT = 62;
    public static final int ACTION_GALLERY = 63;

    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, HomeItem homeItem) {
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
        switch (item.actionId) {
            case ACTION_URL:
                WebView web = new WebView(activity);
                web.getSettings().setJavaScriptEnabled(true);
                web.loadUrl(item.sourceId);
                container.addView(web, params);
                break;
            case ACTION_GRID:
                container.addView(new CListGridView(activity, item), params);
                break;
            case ACTION_GRID_IMG_TXT:
                container.addView(new CListGridImgTxtView(activity, item), params);
                break;
            case ACTION_GALLERY:
                container.addView(new CListGalleryView(activity, item), params);
                break;
            default:
                activity.showUnavailable(item);
                break;
        }
    }
}
