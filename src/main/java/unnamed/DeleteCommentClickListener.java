/*
 * Keeps the adapter, the comment and the row position for DeleteCommentRunnable, and on each tap
 * starts that runnable on a new thread.
 */
package unnamed;

import android.view.View;

/**
 * Deletes the row's comment, one's own, on a worker thread.
 */
final class DeleteCommentClickListener implements View.OnClickListener {
	final CommentListAdapter2 adapter;
	final Comment comment;
	final int position;

	DeleteCommentClickListener(CommentListAdapter2 adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new DeleteCommentRunnable(this)).start();
	}
}
