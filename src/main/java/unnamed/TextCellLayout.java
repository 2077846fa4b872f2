/*
 * Builds one text cell from the d1 template, styled from a ModuleConfig. A focused cell uses style
 * variant 1 and the highlight colour, and any other cell uses variant 2 and the plain text colour,
 * both at size 15 with 10-pixel padding.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.FrameTextView;
import cn.zhui.client3715326.component.ModulePageLayout;

public final class TextCellLayout extends LinearLayout {
	public FrameTextView text;
	
	public TextCellLayout(ModulePageLayout owner, Context context, ModuleConfig config, boolean isFocus) {
		super(context);
		inflate(context, R.layout.template_d1, this);
		text = (FrameTextView) findViewById(R.id.adapterText);
		if(config.columns>0 && config.style > 1) {
			// Only column layouts with a style above 1 narrow the cell. A content width of 700
			// with 3 columns gives (700-20)/3-3 = 223 pixels, and style 3 also forces a single
			// line.
			text.getLayoutParams().width = (ModulePageLayout.getContentWidth(owner)-20)/config.columns-3;
			if(config.style == 3)
				text.setSingleLine(true);
		}
		text.applyStyle(config, isFocus?1:2, ModulePageLayout.getColorScheme(owner));
		if(isFocus) {
			text.setTextColor(config.highlightColor);
		} else {
			text.setTextColor(config.textColor);
		}
		text.setTextSize(15);
		text.setPadding(10, 10, 10, 10);
		// Alignment 1 centres the text, and 2 and 3 align it left or right with vertical centring.
		// Other values keep the template's gravity.
		switch(config.alignment) {
			case 1:
				text.setGravity(Gravity.CENTER);
				break;
			case 2:
				text.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
				break;
			case 3:
				text.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
				break;
		}
	}
}
