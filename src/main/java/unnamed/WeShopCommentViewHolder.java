/*
 * Holds the row widgets of one entry in the comment list: avatar, name, time, content, VIP icon,
 * reply area, photo and the reply and delete buttons. The constructor takes the list view but
 * stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.component.LayoutImageView;
import cn.zhui.client3715326.view.WeShopCommentListView;

/**
 * WeShopCommentListView的ViewHolder
 */
public final class WeShopCommentViewHolder {
	ImageView avatar;
	TextView nameText;
	ImageView replyButton;
	TextView timeText;
	TextView contentText;
	ImageView vipIcon;
	TextView deleteButton;
	LinearLayout replyLayout;
	TextView replyText;
	LayoutImageView photoView;

	WeShopCommentViewHolder(WeShopCommentListView view) {
	}
}
