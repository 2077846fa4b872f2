/*
 * Inflates the basic roller template into this LinearLayout and exposes the MyRoller found in it
 * through the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;
import cn.zhui.client3715326.component.MyRoller;

public final class RollerLayout extends LinearLayout {
	public MyRoller roller;
	
	public RollerLayout(ModulePageLayout owner, Context context) {
		super(context);
		inflate(context, R.layout.template_basic_roller, this);
		roller = (MyRoller) findViewById(R.id.myRollerInstance1);
	}
}
