/*
 * Builds the options screen by inflating optionlist into itself. It hands its ListView to the
 * activity's optionList field, then asks OptionListActivity to fill that list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.OptionListActivity;
import cn.zhui.client3715326.R;

public final class OptionListLayout extends RelativeLayout {
    public OptionListLayout(final OptionListActivity parent,
            final Context context) {
        super(context);
        inflate(context, R.layout.optionlist, this);
        parent.optionList = (ListView) findViewById(R.id.option_list);
        parent.optionList.setDividerHeight(1);
        // Runs after optionList is set, since OptionListAdapter.getView reads that field.
        OptionListActivity.initOptionList(parent);
    }
}
