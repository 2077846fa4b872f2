package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CShakeView;

final class ActionClickListener implements View.OnClickListener
{
	private ShakeResultHandler holder;

	ActionClickListener(ShakeResultHandler handler)
	{
		this.holder = handler;
	}

	@Override
	public final void onClick(View v)
	{
		// Always launches the first action of the shake result, so that result needs at least one
		// action.
		ActionLauncher.launch(CShakeView.getActivity(this.holder.shakeView), (ActionItem) CShakeView.getShakeResult(this.holder.shakeView).actions.get(0),null);
	}
}
