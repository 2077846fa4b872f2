/*
 * Opens the shop's pictures in a new BaseActivity. The intent carries the picture list under
 * "Pictures" and, under "ActionItem", an action item whose only set field is the pictures type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopPicturesClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopPicturesClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getShopDetail(this.view).pictures);
		ActionItem item = new ActionItem();
		item.actionType = WeShopDetailPageView.TYPE_PICTURES;
		intent.putExtra("ActionItem", item);
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
