/*
 * Backs the album thumbnail cells with the owner view's image item list. The list is read fresh on
 * every call, so edits to it show after notifyDataSetChanged. Each cell keeps its ImageView in the
 * view tag for reuse, loads a thumbnail for url-type entries, and gets a click listener that
 * removes that entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3715326.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
	
final WeShopAlbumView owner;
	
	public AlbumAdapter(WeShopAlbumView owner) {
		this.owner = owner;
	}

	@Override
	public final Object getItem(int position) {

		return WeShopAlbumView.getImageItems(owner).get(position);
	}

	// true count
	@Override
	public final int getCount() {

		// One less than the list size, so the list's final entry never becomes a cell: with 4
		// entries, 3 cells are shown.
		return WeShopAlbumView.getImageItems(owner).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position,
			View convertView, ViewGroup parent) {
		ImageView thumb = null;
		
		final AlbumItem item = WeShopAlbumView.getImageItems(owner).get(position);
		// When the entry is null, the recycled view is returned as given, without binding.
		if (item == null) {
		} else {
			// A fresh cell is inflated when there is nothing to recycle or the recycled view holds
			// no stored ImageView; the tag caches the ImageView so later binds skip findViewById.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(owner)).inflate(2130903213, null);
				thumb = (ImageView) convertView
						.findViewById(2131361890);
				convertView.setTag(thumb);
			} else {
				thumb = (ImageView) convertView.getTag();
			}

			if (item.type == 1) {

				WeShopAlbumView.getActivity(owner).imageLoader.loadImage(
						WeShopAlbumView.getActivity(owner),
						item.url + "",
						thumb, null,
						0, 0, null,
						5);
			}
			// The listener captures the position at bind time, so on click it removes whatever
			// entry holds that index.
			convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
		}

		return convertView;
	}
}
