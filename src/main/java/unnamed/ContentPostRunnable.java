/*
 * Runnable that passes the view's contentshowInfo to the view's show method.
 */
package unnamed;

/** Shows the content a ContentLoadTask has loaded. */
final class ContentPostRunnable implements Runnable {
    private final ContentLoadTask task;

    ContentPostRunnable(ContentLoadTask task) {
        this.task = task;
    }

    public final void run() {
        task.view.show(task.view.contentshowInfo);
    }
}
