/*
 * Turns each entry of a friend dynamics list into a row in one of two layouts. Entries with
 * pictures get the layout with a picture strip; entries without get the layout with a comment
 * count. Each layout keeps its looked-up views in a holder stored in the row's tag, so a recycled
 * row skips the lookups. Both layouts share bind for the avatar, name, time, text and like count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutImageView;
import cn.zhui.client3715326.component.RoundImageView;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;

/**
 * The rows of the friend dynamics: a dynamic with pictures shows them in a strip, one without
 * shows its comment count apart.
 */
public final class FriendDynamicAdapter extends AbstractListAdapter {
    private final WeShopFriendDynamicView owner;

    public FriendDynamicAdapter(WeShopFriendDynamicView owner, FriendDynamicList list) {
        super(owner.getContext(), null, list.entries);
        this.owner = owner;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle a row only into a row of the same layout, which
        // keeps the holder casts below valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 has pictures and type 1 has none: an entry with three picture urls is type 0, and
        // one with an empty list is type 1.
        return ((FriendDynamicList.Entry) getItem(position)).pictures.isEmpty() ? 1 : 0;
    }

    protected View getItemView(int position, View view, ViewGroup parent) {
        FriendDynamicList.Entry entry = (FriendDynamicList.Entry) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (getItemViewType(position) == 0) {
            FriendDynamicViewHolder holder;
            // A null view means nothing can be recycled, so the layout is inflated, its views are
            // looked up once and kept in a new holder.
            if (view == null) {
                view = inflater.inflate(R.layout.friend_dynamic_item, parent, false);
                holder = new FriendDynamicViewHolder(owner);
                holder.avatar = (RoundImageView) view.findViewById(R.id.dynamic_avatar);
                holder.nameView = (TextView) view.findViewById(R.id.dynamic_name);
                holder.timeView = (TextView) view.findViewById(R.id.dynamic_time);
                holder.contentView = (TextView) view.findViewById(R.id.dynamic_content);
                holder.countText = (TextView) view.findViewById(R.id.dynamic_like_count);
                holder.pictures = (LayoutImageView) view.findViewById(R.id.dynamic_pictures);
                view.setTag(holder);
            }
            // The holder is read back from the tag in both cases, so a new row and a recycled row
            // are bound the same way.
            holder = (FriendDynamicViewHolder) view.getTag();
            bind(entry, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.countText);
            // The picture strip receives the view's activity and the entry's whole url list.
            holder.pictures.setImageResource(WeShopFriendDynamicView.getActivity(owner), entry.pictures);
        } else {
            FriendDynamicAltViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.friend_dynamic_item_alt, parent, false);
                holder = new FriendDynamicAltViewHolder(owner);
                holder.avatar = (RoundImageView) view.findViewById(R.id.dynamic_avatar);
                holder.nameView = (TextView) view.findViewById(R.id.dynamic_name);
                holder.timeView = (TextView) view.findViewById(R.id.dynamic_time);
                holder.contentView = (TextView) view.findViewById(R.id.dynamic_content);
                holder.countText = (TextView) view.findViewById(R.id.dynamic_like_count);
                holder.commentCountView = (TextView) view.findViewById(R.id.dynamic_comment_count);
                view.setTag(holder);
            }
            holder = (FriendDynamicAltViewHolder) view.getTag();
            bind(entry, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.countText);
            // Only the layout without pictures shows the comment count.
            holder.commentCountView.setText(String.valueOf(entry.comments));
        }
        return view;
    }

    /**
     * Starts an avatar load through the activity's image loader, with the url resolved by
     * ApiClient, then sets the text fields. The counts are turned into strings because setText
     * with an int is read as a resource id.
     */
    private void bind(FriendDynamicList.Entry entry, RoundImageView avatar, TextView name, TextView time,
            TextView content, TextView likes) {
        WeShopFriendDynamicView.getActivity(owner).imageLoader.loadImage(WeShopFriendDynamicView.getActivity(owner),
                ApiClient.getImageUrl(owner.getContext(), entry.avatarUrl, 0, 0), avatar, null, 0, 0, null, 0);
        name.setText(entry.userName);
        time.setText(entry.time);
        content.setText(entry.content);
        likes.setText(String.valueOf(entry.likes));
    }
}
