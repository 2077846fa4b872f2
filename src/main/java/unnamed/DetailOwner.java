/*
 * Runs once on a worker thread. It fetches the page for the view's action item and dismisses the
 * loading dialog on both outcomes. It then posts the result to the view's handler, so the page or
 * its result dialog is shown from the handler's thread. A load that throws posts ErrorDialogTask2
 * with this runnable and the exception instead.
 */
package unnamed;

import cn.zhui.client3715326.view.WeiboDetailPageView;

/**
 * Loads a feed's page on a background thread and shows it, or its failure, through the view's
 * handler; a load that throws offers retry and cancel.
 */
public final class DetailOwner implements Runnable {
    final WeiboDetailPageView pageView;

    public DetailOwner(WeiboDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void run() {
        ActionItem item = WeiboDetailPageView.getActionItem(pageView);
        try {
            // The item's zid, actionId and actionParam choose the page; every other argument is
            // the same fixed value on each load.
            final PageState state = ApiClient.loadContentInfo(WeiboDetailPageView.getActivity(pageView),
                    item.zid, item.actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
            WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
            WeiboDetailPageView.getHandler(pageView).post(new Runnable() {
                public void run() {
                    // A load that returns but reports failure does not throw; its status is shown
                    // in a result dialog instead.
                    if (state.status.success) {
                        pageView.show(state);
                    } else {
                        pageView.showResultDialog(WeiboDetailPageView.getActivity(pageView), state.status);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
            WeiboDetailPageView.getHandler(pageView).post(new ErrorDialogTask2(this, e));
        }
    }
}
