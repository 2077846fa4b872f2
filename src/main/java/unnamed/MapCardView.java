/*
 * Map card layout. It inflates the mapcard layout, hands its image view, text views and card
 * layout to the activity through static setters, then calls loadCard. The views are registered
 * first, so the activity already holds them when the card is loaded.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.MapCardActivity;
import cn.zhui.client3715326.R;

public final class MapCardView
        extends LinearLayout {

    public MapCardView(MapCardActivity mapCardActivity, Context context) {
        super(context);
        inflate(context, R.layout.mapcard, this);
        MapCardActivity.setImageView(mapCardActivity,
                (ImageView) findViewById(R.id.mapcard_img));
        MapCardActivity
                .setTitleView(mapCardActivity,
                        (TextView) findViewById(R.id.mapcard_txtTitle));
        MapCardActivity
                .setAddressView(mapCardActivity,
                        (TextView) findViewById(R.id.mapcard_txtAddress));
        MapCardActivity.setOpenTimeView(mapCardActivity,
                (TextView) findViewById(R.id.mapcard_txtOpentime));
        MapCardActivity
                .setDetailView(mapCardActivity,
                        (TextView) findViewById(R.id.mapcard_txtDetail));
        MapCardActivity
                .setCardLayout(mapCardActivity,
                        (RelativeLayout) findViewById(R.id.mapcard_relativeLayoutCard));
        // Called only after all six views have been set on the activity.
        MapCardActivity.loadCard(mapCardActivity);
    }
}
