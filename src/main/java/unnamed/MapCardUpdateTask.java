/*
 * Fills the map card's views from the activity's current card. It requests the card image at the
 * activity's image width and height, passing the default image, and sets the title, address,
 * opening time and phone text. It then makes the card tappable to dial and sets the title bar to
 * the card title.
 */
package unnamed;

import cn.zhui.client3715326.MapCardActivity;

public final class MapCardUpdateTask
        implements Runnable {

    final MapCardActivity activity;

    public MapCardUpdateTask(MapCardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.imageLoader.loadImage(activity,
                ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl,
                        MapCardActivity.getImageWidth(activity),
                        MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
        MapCardActivity.getTitleView(activity).setText(
                MapCardActivity.getCard(activity).title);
        MapCardActivity.getAddressView(activity).setText(
                MapCardActivity.getCard(activity).address);
        MapCardActivity.getOpenTimeView(activity).setText(
                MapCardActivity.getCard(activity).openTime);
        // The detail view shows the phone number, the same value the dial listener reads.
        MapCardActivity.getDetailView(activity).setText(
                MapCardActivity.getCard(activity).phone);
        MapCardActivity.getCardLayout(activity).setOnClickListener(
                new MapCardDialClickListener(this));
        activity.setTitleBar(MapCardActivity.getCard(activity).title, null);
    }
}
