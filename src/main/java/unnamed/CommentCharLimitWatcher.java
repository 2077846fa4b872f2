/*
 * Keeps a comment box at no more than 140 characters and shows the current length plus a
 * string-resource suffix in the counter. The counter turns red when input is cut back. It reads
 * and writes the views held by a CommentInputLayout and takes resources from the ActionView.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3715326.view.ActionView;

/**
 * 评论字数检测
 */
public final class CommentCharLimitWatcher implements TextWatcher {

    private ActionView actionView;

    private CommentInputLayout holder;

    public CommentCharLimitWatcher(ActionView view, CommentInputLayout layout) {
        actionView = view;
        holder = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        holder.counterText.setText(holder.editText.getText().length()
                + actionView.getResources().getString(2131165214));
        // Replacing the text inside onTextChanged fires this method again with 140 characters,
        // which rewrites the counter and its normal colour. The red set after that nested call
        // returns is what remains. Example: pasting up to 150 characters keeps the first 140.
        if (holder.editText.getText().length() > 140) {
            holder.editText.setText(holder.editText.getText().subSequence(0, 140));
            holder.counterText.setTextColor(Color.RED);
        } else {
            holder.counterText.setTextColor(actionView.getResources().getColor(2131230817));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (holder.editText.getText().length() > 140) {
            holder.editText.getText().subSequence(0, 140);
        }
    }

}
