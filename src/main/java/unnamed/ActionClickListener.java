/*
 * Click handler that launches the first action of the shake view's current result through
 * ActionLauncher, in the shake view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CShakeView;

final class ActionClickListener implements View.OnClickListener
{
	private ShakeResultHandler handler;

	ActionClickListener(ShakeResultHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(CShakeView.getActivity(this.handler.shakeView), CShakeView.getShakeResult(this.handler.shakeView).actions.get(0),null);
	}
}
