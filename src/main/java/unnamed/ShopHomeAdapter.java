/*
 * Feeds the shop home list: each row is one ShopItemPair drawn as a left and a right item card
 * with image, title and price. Image boxes take their height from the screen width so that two
 * cards share a row, and images are requested at a size derived from the same width. Rows are
 * recycled through ShopHomeViewHolder in the view tag, and taps go to LeftItemClickListener or
 * RightItemClickListener with the bound item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {

	private WeShopShopHomeView shopView;
	
	BaseActivity activity;

	private LayoutInflater inflater;

	/**
	 * Holds ShopItemPair elements; with the raw type, an element of another type fails only at the
	 * cast in getView.
	 */
	private ArrayList items = new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView shopHomeView,
			BaseActivity activity, ArrayList items) {
		shopView = shopHomeView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);

	}

	/**
	 * Only the reference is replaced; notifyDataSetChanged is not called here, so the list redraws
	 * once that is called elsewhere.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each row shows two shop items side by side.
		ShopItem item = ((ShopItemPair) items.get(position)).first;
		// Both lookups cast the same element, so a null pair throws NullPointerException.
		ShopItem item2 = ((ShopItemPair) items.get(position)).second;

		ShopHomeViewHolder holder = null;

		// A recycled view is assumed to carry the ShopHomeViewHolder tag set below, since its tag
		// is cast without a check.
		if (convertView == null) {
			holder = new ShopHomeViewHolder(shopView);

			convertView = this.inflater.inflate(R.layout.shophome_item, null);

			holder.leftContainer = (LinearLayout) convertView
					.findViewById(R.id.left_layout);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.left_image);
			holder.leftTitle = (TextView) convertView
					.findViewById(R.id.left_title);
			holder.leftPrice = (TextView) convertView
					.findViewById(R.id.left_price);
			holder.leftImageHolder = (RelativeLayout) convertView
					.findViewById(R.id.left_image_holder);
			holder.rightImageHolder = (RelativeLayout) convertView
					.findViewById(R.id.right_image_holder);
			holder.rightContainer = (LinearLayout) convertView
					.findViewById(R.id.right_layout);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.right_image);
			holder.rightTitle = (TextView) convertView
					.findViewById(R.id.right_title);
			holder.rightPrice = (TextView) convertView
					.findViewById(R.id.right_price);

			convertView.setTag(holder);
		} else {
			holder = (ShopHomeViewHolder) convertView.getTag();
		}

		// A pair without a first item keeps its row, with both halves hidden.
		if (item == null) {
			holder.leftContainer.setVisibility(View.INVISIBLE);
			holder.rightContainer.setVisibility(View.INVISIBLE);
		} else {
			holder.leftContainer.setVisibility(View.VISIBLE);
			// The casts require the image's parent to be a RelativeLayout and the holder's parent
			// to be a LinearLayout in shophome_item.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.leftImage
					.getLayoutParams();

			LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.leftImageHolder
					.getLayoutParams();

			// Example: on a 1080 px wide screen, with dip2px(30) returning 90, the image and its
			// holder both get (1080 - 90) / 2 = 495 px of height.
			layoutParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 30.0F)) / 2;
			layoutParams1.height = (WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 30.0F)) / 2;

			holder.leftImageHolder.setLayoutParams(layoutParams1);
			holder.leftImage.setLayoutParams(layoutParams);

			// The image is requested at (width - dip2px(15)) / 2 on each side, e.g. (1080 - 45) /
			// 2 = 517 px when that returns 45. Only the item's first image is used, so its image
			// list must not be empty.
			this.activity.imageLoader.loadImage(
					this.activity,
					ApiClient.getImageUrl(this.activity, item.images.get(0),
							(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2,
							(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2),
					holder.leftImage, null,
					(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2, null, 0);

			holder.leftTitle.setText(item.title);
			holder.leftPrice.setText(item.price.getText());

			// A new listener on each bind ties the tap to the item this row now shows.
			holder.leftContainer.setOnClickListener(new LeftItemClickListener(this, item));

			// INVISIBLE rather than GONE keeps the right half's space, so the left card stays in
			// place.
			if (item2 == null) {
				holder.rightContainer.setVisibility(View.INVISIBLE);
			} else {
				holder.rightContainer.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.rightImage
						.getLayoutParams();

				LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder.rightImageHolder
						.getLayoutParams();

				// The right card is sized and loaded the same way as the left one, from the same
				// width.
				layoutParams2.height = (WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 30.0F)) / 2;
				layoutParams3.height = (WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 30.0F)) / 2;

				holder.rightImageHolder.setLayoutParams(layoutParams3);
				holder.rightImage.setLayoutParams(layoutParams2);

				this.activity.imageLoader.loadImage(
						this.activity,
						ApiClient.getImageUrl(this.activity, item2.images.get(0),
								(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2,
								(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2),
						holder.rightImage, null,
						(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2,
						(WeShopShopHomeView.getScreenWidth(shopView) - AppUtils.dip2px(activity, 15.0F)) / 2, null, 0);

				holder.rightTitle.setText(item2.title);
				holder.rightPrice.setText(item2.price.getText());

				holder.rightContainer.setOnClickListener(new RightItemClickListener(this, item2));
			}
		}

		return convertView;
	}
}
