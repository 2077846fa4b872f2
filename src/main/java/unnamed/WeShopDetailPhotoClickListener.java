/*
 * Opens the album screen when a picture in the shop detail gallery is tapped. It passes every
 * picture URL of the shop as a string array under "piclist" and sets "isExtends" to true. The
 * tapped position and id are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.AlbumActivity;
import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 商家相册点击事件
 */
public final class WeShopDetailPhotoClickListener implements
		AdapterView.OnItemClickListener {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;

	/**
	 * @param view 微店首页视图
	 */
	public WeShopDetailPhotoClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray produces a new array, so later changes to the shop's URL list do not reach the
		// started screen.
		intent.putExtra("piclist", WeShopDetailPageView.getShopDetail(this.pageView).shop.pictureUrls.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}

}
