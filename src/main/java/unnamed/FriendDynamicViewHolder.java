/*
 * Holds the views of one WeShopFriendDynamicView entry, including a LayoutImageView for pictures
 * and a RoundImageView avatar, so they can be kept with a row instead of being looked up again.
 * The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.component.LayoutImageView;
import cn.zhui.client3715326.component.RoundImageView;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
	LinearLayout likeLayout;
	ImageView icon;
	TextView countText;
	RoundImageView avatar;
	LayoutImageView pictures;
	LinearLayout commentLayout;
	TextView nameView;
	TextView timeView;
	TextView contentView;

	FriendDynamicViewHolder(WeShopFriendDynamicView view) {
	}
}
