/*
 * Supplies the shop detail page's grid of user avatars. Each position becomes a square ImageView
 * one eighth of the screen width, and the activity's image loader fills it. Tapping an image opens
 * that user's profile through a click listener, which reaches the activity through this adapter's
 * page view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3715326.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 微店首页图片Adapter
 */
public final class WeShopDetailImageAdapter extends BaseAdapter {

	/** 微店首页视图 */
	final WeShopDetailPageView pageView;
	
	/** 图片列表 */
	private ArrayList<UserAvatar> items;

	/**
	 * @param view 微店首页视图
	 * @param items 图片列表
	 */
	public WeShopDetailImageAdapter(WeShopDetailPageView view, ArrayList<UserAvatar> items) {
		// Package-visible so the image click listener can reach the page's activity through the
		// adapter.
		this.pageView = view;
		this.items = items;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same item only while the list is
		// unchanged.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call and convertView is never reused. A null entry
		// returns whatever convertView came in, which may itself be null.
		UserAvatar item = items.get(position);
		if (item!=null) {
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
			// The image is requested at the same one-eighth-width size as the view, e.g. 90×90 on
			// a 720-wide screen, with the activity's default image passed along.
			WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.avatarUrl, imageView, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
			imageView.setOnClickListener(new WeShopDetailImageClickListener(this, item));
			convertView = imageView;
		}
		return convertView;
	}
	
}
