/*
 * Tap handler for the map card. It opens the phone dialer pre-filled with the card's phone number
 * as a tel: URI, using ACTION_DIAL so the user still confirms the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3715326.MapCardActivity;

final class MapCardDialClickListener
        implements View.OnClickListener {

    private MapCardUpdateTask parent;

    MapCardDialClickListener(MapCardUpdateTask updateTask) {
        this.parent = updateTask;
    }

    public final void onClick(View view) {
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(
                MapCardActivity.getCard(parent.activity).phone).toString());
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        parent.activity.startActivity(intent);
    }
}
