package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3715326.BaseActivity;

/**
 * Opens an item: every item is a page of BaseActivity, which picks the view for its action. The
 * group it came from, if any, gives the page its tabs.
 */
public final class ActionLauncher {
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
}
