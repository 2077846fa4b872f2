/*
 * Adapter for the album picker grid: each position shows a thumbnail and is dimmed when chosen. A
 * tap edits the shared list of chosen photos held by the album view, whose last entry is the
 * add-photo slot. It then refreshes both this grid and the album view's thumbnail adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopAlbumView;

/**
 * The album's photos to pick from, each with whether it is chosen; tapping one chooses it or
 * gives it back.
 */
public final class AlbumHolder extends AbstractListAdapter implements AdapterView.OnItemClickListener {
    final WeShopAlbumView albumView;
    public final ArrayList<String> imageUrls;
    /**
     * Must hold one entry per image URL, in the same order, because getItemView and onItemClick
     * read both lists by position.
     */
    public final ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();

    public AlbumHolder(WeShopAlbumView albumView) {
        super(albumView.getContext(), null, new ArrayList<String>());
        this.albumView = albumView;
        imageUrls = (ArrayList<String>) items;
    }

    protected View getItemView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_thumb_item, null);
        }
        ImageView thumb = (ImageView) view.findViewById(R.id.avatar2);
        WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
                imageUrls.get(position), thumb, null, 0, 0, null, 5);
        view.setSelected(checkedStates.get(position));
        // Chosen photos are drawn at half opacity.
        view.setAlpha(checkedStates.get(position) ? 0.5F : 1F);
        return view;
    }

    /** Chooses the photo, or gives it back when chosen; past nine chosen the limit hint shakes. */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<AlbumItem> chosen = WeShopAlbumView.getImageItems(albumView);
        if (checkedStates.get(position)) {
            // Stops before the last entry, which is the trailing add-photo slot, so only photos
            // are compared.
            for (int i = 0; i < chosen.size() - 1; i++) {
                if (chosen.get(i).url.equals(imageUrls.get(position))) {
                    chosen.remove(i);
                }
            }
        } else if (chosen.size() < 10) {
            // Inserting at size - 1 keeps the add-photo slot last.
            chosen.add(chosen.size() - 1, new AlbumItem(1, imageUrls.get(position)));
        } else {
            WeShopAlbumView.getLimitHintView(albumView).startAnimation(WeShopAlbumView.getShakeAnimation(albumView));
            return;
        }
        checkedStates.set(position, !checkedStates.get(position));
        // The photo count leaves out the slot: three photos plus the slot give size 4 and the text
        // "3/9".
        WeShopAlbumView.setImageCount(albumView, chosen.size() - 1);
        WeShopAlbumView.getCountText(albumView).setText((chosen.size() - 1) + "/9");
        notifyDataSetChanged();
        WeShopAlbumView.getThumbAdapter(albumView).notifyDataSetChanged();
    }
}
