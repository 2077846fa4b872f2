/*
 * Inflates the d1 template into this LinearLayout and exposes its FrameTextView as text with no
 * styling, unlike TextCellLayout, which styles the same view.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.FrameTextView;
import cn.zhui.client3715326.component.ModulePageLayout;

public final class SimpleTextLayout extends LinearLayout {
	public FrameTextView text;
	
	public SimpleTextLayout(ModulePageLayout owner, Context context) {
		super(context);
		inflate(context, R.layout.template_d1, this);
		text = (FrameTextView) findViewById(R.id.adapterText);
	}
}
