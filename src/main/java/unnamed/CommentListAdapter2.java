/*
 * Binds a list of Comment objects for a WeShopDetailPageView into recycled rows. getView inflates
 * a row once, caches its views in a CommentViewHolder kept as the view's tag, and then shows or
 * hides each part of the row on every call according to the comment's fields. Each bind also
 * attaches new delete, reply and avatar listeners that capture the current comment and its
 * position, so a recycled row never acts on the comment it showed before. The items list is
 * shared: the delete flow removes from it and then asks the page's comment adapter to refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.component.LayoutImageView;
import cn.zhui.client3715326.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {
	final WeShopDetailPageView pageView;
	private LayoutInflater inflater;
	/**
	 * Entries are cast to Comment in getView. A null entry skips all binding, and convertView is
	 * returned as it was passed in.
	 */
	ArrayList items;
	/**
	 * Pixel edge for avatar requests and loads, from dip2px of 40.0. The same value is used for
	 * both width and height.
	 */
	private int imageSize;

	public CommentListAdapter2(WeShopDetailPageView pageView, ArrayList items) {
		this.pageView = pageView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
		this.items = items;
		this.imageSize = AppUtils.dip2px(WeShopDetailPageView.getActivity(pageView), 40.0F);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and shift after a removal.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = (Comment)this.items.get(position);
		if (comment != null) {
			CommentViewHolder holder;
			if (convertView == null) {
				convertView = this.inflater.inflate(2130903183, null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView)convertView.findViewById(2131361890);
				holder.userName = (TextView)convertView.findViewById(2131361826);
				holder.vipIcon = (ImageView)convertView.findViewById(2131361976);
				holder.content = (TextView)convertView.findViewById(2131361891);
				holder.time = (TextView)convertView.findViewById(2131361825);
				holder.replyButton = (ImageView)convertView.findViewById(2131361999);
				holder.deleteButton = (TextView)convertView.findViewById(2131362394);
				holder.pictures = (LayoutImageView)convertView.findViewById(2131361830);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder)convertView.getTag();
			}

			// A null or empty images list hides the picture strip; otherwise the whole list is
			// handed to the strip.
			if (comment.images == null || comment.images.size() <= 0) {
				holder.pictures.setVisibility(View.GONE);
			} else {
				holder.pictures.setVisibility(View.VISIBLE);
				holder.pictures.setImageResource(WeShopDetailPageView.getActivity(this.pageView), comment.images);
			}

			// avatarUrl, name, content and sendTime must be non-null. An empty string hides the
			// matching view.
			if (!comment.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), comment.avatarUrl, this.imageSize, this.imageSize), holder.avatar, WeShopDetailPageView.getActivity(this.pageView).defaultImage, this.imageSize, this.imageSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!comment.name.equals("")) {
				holder.userName.setVisibility(View.VISIBLE);
				holder.userName.setText(comment.name);
			} else {
				holder.userName.setVisibility(View.GONE);
			}

			// A vipLevel of 0 hides the icon and 1 selects one drawable. Any other value, negative
			// ones included, selects the other drawable.
			if (comment.vipLevel != 0) {
				holder.vipIcon.setVisibility(View.VISIBLE);
				if (comment.vipLevel == 1) {
					holder.vipIcon.setImageResource(2130837738);
				} else {
					holder.vipIcon.setImageResource(2130837680);
				}
			} else {
				holder.vipIcon.setVisibility(View.GONE);
			}

			if (!comment.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(comment.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}

			if (!comment.sendTime.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(comment.sendTime);
			} else {
				holder.time.setVisibility(View.GONE);
			}

			if (comment.deletable) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}

			// Listeners are replaced on every bind because a recycled row keeps whatever its last
			// comment set. The captured position is used later to find the faded row and the reply
			// target.
			holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, comment, position));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
		}

		return convertView;
	}
}
