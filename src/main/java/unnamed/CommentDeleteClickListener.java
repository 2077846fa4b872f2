/*
 * Keeps the adapter, the comment and the row position so that CommentDeleteRunnable can read them
 * from this listener.
 */
package unnamed;

import android.view.View;

/**
 * Deletes the comment of a row on a thread; CommentDeleteRunnable fades the row out when the
 * server has removed it.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Every tap starts a separate thread running a new CommentDeleteRunnable.
        new Thread(new CommentDeleteRunnable(this)).start();
    }
}
