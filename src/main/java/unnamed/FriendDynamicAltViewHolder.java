/*
 * Holds the views of one WeShopFriendDynamicView entry. Unlike FriendDynamicViewHolder, it has no
 * picture strip and adds a comment-count text. The constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.component.RoundImageView;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;

public final class FriendDynamicAltViewHolder {
	LinearLayout likeLayout;
	ImageView icon;
	TextView countText;
	RoundImageView avatar;
	LinearLayout commentLayout;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView commentCountView;

	FriendDynamicAltViewHolder(WeShopFriendDynamicView view) {
	}
}
