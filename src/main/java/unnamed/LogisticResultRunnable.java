/*
 * Carries a result from the query back to the view, whose showResult decides what to draw. Run it
 * on the UI thread, because it reaches a view.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopLogisticView;

/**
 * Shows a package's shipment steps, or the server's message, on the logistics page.
 */
final class LogisticResultRunnable implements Runnable {
    private final LogisticQueryRunnable owner;
    private final LogisticResult result;

    LogisticResultRunnable(LogisticQueryRunnable owner, LogisticResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        owner.parent.view.showResult(result);
    }
}
