/*
 * Opens a user's profile when an avatar is tapped. It builds an action item of the user-info type
 * whose parameter carries the avatar's uid, then hands it to the action launcher with the page's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 图片点击事件
 */
final class WeShopDetailImageClickListener implements View.OnClickListener {

	/** WeShopDetailImageAdapter */
	private WeShopDetailImageAdapter adapter;
	
	/** 图片实体 */
	private UserAvatar image;

	/**
	 * @param adapter WeShopDetailImageAdapter
	 * @param image 图片实体
	 */
	WeShopDetailImageClickListener(WeShopDetailImageAdapter adapter, UserAvatar image) {
		this.adapter = adapter;
		this.image = image;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.ACTION_TYPE_USER_INFO;
		// For example, uid 42 yields the parameter "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + this.image.uid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
	}
	
}
