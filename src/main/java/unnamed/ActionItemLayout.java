/*
 * Builds one row of the action list by inflating a fixed layout resource into this LinearLayout.
 * It caches the row's left and right containers, image and button in public fields for callers to
 * fill in. The ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ActionView;

/**
 * <p>Title: ActionItemLayout</p>
 * <p>Description: 列表项布局类。</p>
 */
public final class ActionItemLayout extends LinearLayout {

    public RelativeLayout leftLayout;

    public RelativeLayout rightLayout;

    public ImageView image;

    public Button button;

    public ActionItemLayout(ActionView view, Context context) {
        super(context);
        // Inflating with this as root attaches the views as children, which is what lets the
        // findViewById lookups below find them; they must come after this call.
        inflate(context, 2130903043, this);
        leftLayout = (RelativeLayout) findViewById(R.id.actionview_list_layout_left);
        rightLayout = (RelativeLayout) findViewById(R.id.actionview_list_layout_right);
        image = (ImageView) findViewById(R.id.actionview_list_image);
        button = (Button) findViewById(R.id.actionview_list_button);
    }

}
