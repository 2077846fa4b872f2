/*
 * Removes one album entry when its cell is clicked, and keeps the picker's checked marks, the
 * counter text and the thumbnail grid in step with the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
	private AlbumAdapter adapter;
	private int position;

	AlbumItemRemoveListener(AlbumAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// For url-type entries, every picker URL equal to the entry's url is unchecked, so the
		// picker no longer marks that image as chosen.
		if (WeShopAlbumView.getImageItems(adapter.owner).get(position).type == 1) {
			for (int i = 0; i < WeShopAlbumView.getAlbumPicker(adapter.owner).imageUrls.size(); i++) {
				if ((WeShopAlbumView.getAlbumPicker(adapter.owner).imageUrls.get(i) + "").equals(WeShopAlbumView.getImageItems(adapter.owner).get(
						position).url)) {
					WeShopAlbumView.getAlbumPicker(adapter.owner).checkedStates.set(i, false);
				}
			}
			WeShopAlbumView.getPickerAdapter(adapter.owner).notifyDataSetChanged();

		}
		// The count and the '/9' text are read after the removal because getCount derives from the
		// shrunken list: with 5 entries before the click, it gives 3 afterward.
		WeShopAlbumView.getImageItems(adapter.owner).remove(position);

		WeShopAlbumView.setImageCount(adapter.owner, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.owner).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getThumbAdapter(adapter.owner).notifyDataSetChanged();
	}
}
