/*
 * Runs the reader's setup synchronously first, then starts the icon load and schedules the icon to
 * hide.
 */
package unnamed;

import cn.zhui.client3715326.HtmlModeActivity;

/**
 * Sets up the reader once its page is shown: its bars and web view, then its icon, which fades
 * out after three seconds.
 */
public final class HtmlModeHost implements Runnable {
    public final HtmlModeActivity activity;

    public HtmlModeHost(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        new HtmlModeInitTask(this).run();
        // iconUrl must not be null. When it is empty no icon is loaded, but the hide below is
        // still scheduled.
        if (!activity.config.iconUrl.equals("")) {
            new IconLoadTask(activity, activity, HtmlModeActivity.getIconView(activity), activity.items)
                    .execute(ApiClient.getImageUrl(activity, activity.config.iconUrl, 0, 0));
        }
        // The hide runnable runs on the activity's handler 3000 ms after setup.
        activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(activity), 3000);
    }
}
