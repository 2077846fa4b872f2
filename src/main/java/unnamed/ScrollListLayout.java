/*
 * Inflates the basic list template into this LinearLayout and exposes its MyListView through the
 * public list field. ListViewLayout has the same body.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;
import cn.zhui.client3715326.component.MyListView;

public final class ScrollListLayout extends LinearLayout {
	public MyListView list;
	
	public ScrollListLayout(ModulePageLayout owner, Context context) {
		super(context);
		inflate(context, R.layout.template_basic_list, this);
		list = (MyListView) findViewById(R.id.listPageListView);
	}
}
