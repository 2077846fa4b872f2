/*
 * Shows the gallery's photo list as fixed-size image views, one PhotoItem per position, each
 * clickable to load that photo's content. It takes the photos list at construction;
 * GalleryDataUpdater reassigns thumbnails and notifies the adapter when pages are appended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryThumbnailAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    ArrayList thumbnails;
    private BaseActivity activity;


    GalleryThumbnailAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        this.thumbnails = CListGalleryView.getPhotos(gallery);
        this.activity = activity;
    }

    public final int getCount() {
        return thumbnails.size();
    }

    @Override
    public final Object getItem(int position) {
        return thumbnails.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new view is built only when none is recycled; it is sized to the gallery item width
        // and height and shows the image centred without scaling.
        if (convertView == null) {
            PhotoItem item = (PhotoItem) thumbnails.get(position);
            if (item == null) {
                // A null entry with no recycled view gets no view at all.
                return null;
            }

            imageView = new ImageView(activity);
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(gallery),
                    CListGalleryView.getItemHeight(gallery)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        // The image is loaded and the click listener replaced on every bind, so a recycled view
        // shows and opens the current item.
        PhotoItem item = (PhotoItem) thumbnails.get(position);
        activity.imageLoader.loadImage(activity,
                ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery)), imageView,
                activity.defaultImage, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery), null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new GalleryThumbnailClickListener(this, item));

        return imageView;
    }

}
