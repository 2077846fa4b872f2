/*
 * Puts the search box into typing mode on tap: cursor shown, hint cleared and search icon hidden;
 * the scroll and editor listeners undo this when the box is left empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundSearchClickListener implements android.view.View.OnClickListener
{
	private WeShopAroundView aroundView;

	public AroundSearchClickListener(WeShopAroundView view)
	{
		aroundView = view;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(aroundView).setHint(null);
		WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
	}

}
