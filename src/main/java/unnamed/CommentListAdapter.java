/*
 * Binds each Comment of the shared list to a recycled row and wires the row's buttons. Rows are
 * inflated once and their child views cached in a holder stored as the view tag, so later calls
 * only rebind. Each bind creates new listeners for delete, reply, approve and avatar taps. These
 * capture this adapter plus the comment and its position or holder, and reach the activity, the
 * comment view and the row through them. The list is the same object that the comment view appends
 * to and removes from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutImageView;
import cn.zhui.client3715326.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends AbstractListAdapter	
{
	/**
	 * Supplies resources and the image loader here, and the context the click listeners use to
	 * check the network and launch actions.
	 */
	BaseActivity activity;
	/**
	 * Same list object given to the superclass; getCount and getItem read it directly, so changes
	 * show after notifyDataSetChanged.
	 */
	ArrayList comments;
	/**
	 * The owning comment view; listeners reach its dialog, handler, input box and list through
	 * this field.
	 */
	final WeShopCommentListView listView;
	
	private LayoutInflater inflater;
	/**
	 * Avatar width and height in pixels, converted once from 40 dp and used both for the image URL
	 * and for loading.
	 */
	private int avatarSize;

	public CommentListAdapter(WeShopCommentListView view, BaseActivity activity, AdapterConfig config, ArrayList comments)
	{
		super(activity, config, comments);
		listView = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.comments = comments;
		avatarSize = AppUtils.dip2px(activity, 40F);
	}

	@Override
	public final int getCount()
	{
		return comments.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The id is only the position, so ids shift when a comment before it is removed.
		return (long)position;
	}

	@Override
	public final View getItemView(final int position, View convertView, ViewGroup parent)
	{
		final Comment comment = (Comment)comments.get(position);
		// A null comment gets no binding, and convertView is returned untouched.
		if (comment != null)
		{
			final WeShopCommentViewHolder holder;
			// A recycled view without a tag is treated as new and inflated again.
			if (convertView == null || convertView.getTag() == null)
			{
				convertView = inflater.inflate(2130903183, null);
				holder = new WeShopCommentViewHolder(listView);
				holder.avatar = (ImageView)convertView.findViewById(R.id.avatar2);
				holder.nameText = (TextView)convertView.findViewById(R.id.alias);
				holder.vipIcon = (ImageView)convertView.findViewById(R.id.photo);
				holder.timeText = (TextView)convertView.findViewById(R.id.sendtime);
				holder.contentText = (TextView)convertView.findViewById(R.id.content);
				holder.replyButton = (ImageView)convertView.findViewById(R.id.reply_img);
				holder.deleteButton = (TextView)convertView.findViewById(R.id.remove);
				holder.photoView = (LayoutImageView)convertView.findViewById(R.id.content_imge);
				holder.replyText = (TextView)convertView.findViewById(R.id.reply_text);
				holder.replyLayout = (LinearLayout)convertView.findViewById(R.id.reply);
				convertView.setTag(holder);
			} else
			{
				// Reuses the cached child views, so no findViewById runs on rebind.
				holder = (WeShopCommentViewHolder)convertView.getTag();
			}
			// Type 222 shows the approval row as "label count" and hides the reply icon; other
			// types do the reverse.
			if (WeShopCommentListView.getActionItem(listView).actionType == WeShopCommentListView.TYPE_ITEM_COMMENTS)
			{
				holder.replyLayout.setVisibility(View.VISIBLE);
				holder.replyButton.setVisibility(View.GONE);
				holder.replyText.setText((new StringBuilder(String.valueOf(activity.getResources().getString(2131165653))))
								.append(" ").append(comment.approvalCount).toString());
			} else
			{
				holder.replyButton.setVisibility(View.VISIBLE);
				holder.replyLayout.setVisibility(View.GONE);
			}
			// A null or empty image list hides the photo view.
			if (comment.images == null || comment.images.size() <= 0)
			{
				holder.photoView.setVisibility(View.GONE);
			} else
			{
				holder.photoView.setVisibility(View.VISIBLE);
				holder.photoView.setImageResource(activity, comment.images);
			}
			// An empty string, or no avatar, hides its view. name, sendTime and content must be
			// non-null, because equals is called on each of them.
			if (comment.avatarUrl != null && !comment.avatarUrl.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar URL is requested at avatarSize on both sides, and the activity's
				// default image is passed along to the loader.
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
			} else
			{
				holder.avatar.setVisibility(View.GONE);
			}
			if (!comment.name.equals(""))
			{
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(comment.name);
			} else
			{
				holder.nameText.setVisibility(View.GONE);
			}
			// vipLevel 0 hides the badge, 1 picks one icon, and any other value picks the other.
			if (comment.vipLevel != 0)
			{
				holder.vipIcon.setVisibility(View.VISIBLE);
				if (comment.vipLevel == 1)
					holder.vipIcon.setImageResource(2130837738);
				else
					holder.vipIcon.setImageResource(2130837680);
			} else
			{
				holder.vipIcon.setVisibility(View.GONE);
			}
			if (!comment.sendTime.equals(""))
			{
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(comment.sendTime);
			} else
			{
				holder.timeText.setVisibility(View.GONE);
			}
			if (!comment.content.equals(""))
			{
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(comment.content);
			} else
			{
				holder.contentText.setVisibility(View.GONE);
			}
			// The delete listener is set only on deletable rows. On a reused row that is not
			// deletable, the button is hidden instead.
			if (comment.deletable)
			{
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
			} else
			{
				holder.deleteButton.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind, so a reused row acts on the comment it now
			// shows.
			holder.replyButton.setOnClickListener(new CommentReplyClickListener(this, comment, position));
			// The approve listener gets the holder so it can rewrite this row's count text after a
			// success.
			holder.replyLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
			holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
		}
		// When the comment is null, the incoming view is returned as is, which may be null.
		return convertView;
	}
}
