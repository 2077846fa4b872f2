/*
 * Inflates the basic input template into this LinearLayout and exposes its EditText and TextView
 * through the public input and label fields, leaving their content to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;

public final class EditTextLayout extends LinearLayout {
	public EditText input;
	public TextView label;
	
	public EditTextLayout(ModulePageLayout owner, Context context) {
		super(context);
		inflate(context, R.layout.template_basic_input, this);
		input = (EditText) findViewById(R.id.myEditText);
		label = (TextView) findViewById(R.id.myTextView);
	}
}
