/*
 * The constructor runs when the task is made and takes a snapshot of the typed comment. It also
 * clears the reply target if the text no longer starts with the reply prefix. run then posts the
 * comment for the page's current goods with the page's current reply ids. The outcome goes back to
 * the page through its handler, so the follow-up runnable runs on the handler's thread, not on the
 * worker.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * Sends the comment typed on the detail page of the task's goods (a reply when it starts with the
 * chosen reply's prefix) on a worker thread; the page shows it first, or the server's message.
 */
public final class ShopDetailTaskContext implements Runnable {
    final ShopDetailTask parent;
    private final String content;

    public ShopDetailTaskContext(ShopDetailTask parent) {
        this.parent = parent;
        content = WeShopDetailPageView.getCommentInput(parent.view).getText().toString();
        // Only a text that starts with the "@name:" reply prefix is a reply.
        String prefix = WeShopDetailPageView.getReplyText(parent.view);
        // An empty prefix means no reply was picked. If the user edited the prefix away, the text
        // is sent as a plain comment, so both ids reset to 0 before run reads them.
        if (prefix.isEmpty() || !content.startsWith(prefix)) {
            WeShopDetailPageView.setReplyId(parent.view, 0L);
            WeShopDetailPageView.setReplyUserId(parent.view, 0L);
        }
    }

    @Override
    public final void run() {
        try {
            ShopDetail detail = WeShopDetailPageView.getShopDetail(parent.view);
            ShopActionEntry entry = ApiClient.postComment(WeShopDetailPageView.getActivity(parent.view),
                    detail.shop.shopId, content, WeShopDetailPageView.getReplyId(parent.view),
                    WeShopDetailPageView.getReplyUserId(parent.view), detail.itemId, "", "");
            // A success hands the entry to CommentSubmitDoneRunnable, and any other status goes to
            // ShopDetailLoadRunnable.
            WeShopDetailPageView.getHandler(parent.view).post(entry.status.success
                    ? new CommentSubmitDoneRunnable(this, entry) : new ShopDetailLoadRunnable(this, entry));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
