/*
 * Caches the views of one comment row so CommentListAdapter2 finds them once per inflation; the
 * constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.component.LayoutImageView;

final class CommentViewHolder {
	ImageView avatar;
	TextView userName;
	ImageView vipIcon;
	TextView content;
	TextView time;
	ImageView replyButton;
	TextView deleteButton;
	LayoutImageView pictures;

	CommentViewHolder(CommentListAdapter2 adapter) {
	}
}
