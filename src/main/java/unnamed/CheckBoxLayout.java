/*
 * Inflates a fixed layout into this LinearLayout and keeps its check box in a public field for
 * callers to bind. The ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ActionView;

/**
 * <p>Title: CheckBoxLayout</p>
 * <p>Description: 多选项布局类。</p>
 */
public final class CheckBoxLayout extends LinearLayout {

    public CheckBox checkBox;

    public CheckBoxLayout(ActionView view, Context context) {
        super(context);
        inflate(context, 2130903041, this);
        checkBox = (CheckBox) findViewById(R.id.actionview_list_dialog_checkbox);
    }

}
