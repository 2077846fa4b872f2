/*
 * Runnable that shows a long toast joining a string resource, ": " and a web error description,
 * using the detail view's activity as context; AroundWebViewClient posts it when a page fails to
 * load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopAroundDetailView;

final class AroundErrorToastTask implements Runnable
{
	private AroundWebViewClient owner;
	private String message;

	AroundErrorToastTask(AroundWebViewClient owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	@TargetApi(8)
	public final void run()
	{
		Toast.makeText(WeShopAroundDetailView.getActivity(owner.detailView), WeShopAroundDetailView.getActivity(owner.detailView).getString(2131165263) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
