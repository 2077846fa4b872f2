/*
 * Supplies full-width image rows for a list of image URLs on the detail page. A row is inflated
 * once, with its ImageView kept as the tag. The image is sized to the screen width, with a height
 * of 739/1000 of that width, and cropped to fill. Each getView asks the activity's image loader
 * for the URL at that same size, with the default image as placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3715326.view.WeShopDetailPageView;

import java.util.List;

public final class ImagePagerAdapter extends BaseAdapter {
	private WeShopDetailPageView pageView;
	/**
	 * Entries must be Strings, because getView casts them.
	 */
	private List imageUrls;
	private LayoutInflater inflater;

	public ImagePagerAdapter(WeShopDetailPageView pageView, List imageUrls) {
		this.pageView = pageView;
		this.imageUrls = imageUrls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
	}

	public final int getCount() {
		return this.imageUrls.size();
	}

	public final Object getItem(int position) {
		return this.imageUrls.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			convertView = this.inflater.inflate(2130903120, null);
			imageView = (ImageView)convertView.findViewById(2131361868);
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).screenWidth;
			// The height uses integer math: a 1080 px screen gives 1080 * 739 / 1000 = 798 px. The
			// load call repeats the same expression, so the requested size matches the view.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView)convertView.getTag();
		}

		WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String)this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}
}
