/*
 * Click handler that returns to the main activity from a list view's activity. CLEAR_TOP with
 * SINGLE_TOP finishes the activities above an existing main instance and delivers the intent to it
 * instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.main;
import cn.zhui.client3715326.view.CListView;

public final class HomeClickListener2 implements View.OnClickListener
{
	private CListView listView;

	public HomeClickListener2(CListView clistView)
	{
		this.listView = clistView;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
