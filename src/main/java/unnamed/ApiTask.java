package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;

/**
 * Opens an item in a mode: 0 starts its page, 1 starts it for result 60234 (the asking page reacts
 * when it returns), a negative mode embeds it into the container.
 */
public final class ApiTask {
    private Context context;
    private ActionItem item;
    private int mode;
    private HomeItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;

    public ApiTask(Context context, ActionItem item, int mode, HomeItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
    }

    public void execute() {
        if (mode < 0) {
            ActionLauncher.embed((BaseActivity) context, item, innerItem, container, params);
            return;
        }
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra(BaseActivity.EXTRA_ITEM, item);
        intent.putExtra(BaseActivity.EXTRA_HOME_ITEM, innerItem);
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }
}
