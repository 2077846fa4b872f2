/*
 * Inflates a layout chosen by its resource name into this LinearLayout and sizes it to the page's
 * content width with a 5:8 height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3715326.component.ModulePageLayout;

public final class InflatedViewLayout extends LinearLayout {
	public View content;
	
	public InflatedViewLayout(ModulePageLayout owner, Context context, String layoutName) {
		super(context);
		content = View.inflate(context, AppUtils.getLayoutId(context, layoutName), this);
		// View.inflate with a root returns that root, so content is this layout. A width of 640
		// gives a height of 400.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(owner),ModulePageLayout.getContentWidth(owner)*5/8);
		content.setLayoutParams(params);
	}
}
