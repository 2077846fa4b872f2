/*
 * Shows a dialog with the update title and the server's message. The download button opens the
 * given url with an ACTION_VIEW intent, and the cancel button passes no listener, so a tap on it
 * only closes the dialog. It reaches the activity through the task's owner chain. Because it
 * builds a dialog, it has to run on the main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3715326.R;

/** A newer version is offered: its details, and a button that fetches it. */
final class UpdateCheckTaskAction implements Runnable {
    private final UpdateCheckTask owner;
    private final String message;
    private final String url;

    UpdateCheckTaskAction(UpdateCheckTask task, String message, String url) {
        owner = task;
        this.message = message;
        this.url = url;
    }

    public final void run() {
        new AlertDialog.Builder(owner.owner.parent.activity).setTitle(R.string.update_title)
                .setMessage(message)
                .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.parse keeps the server's url as given, and the system picks the app
                        // that opens it.
                        owner.owner.parent.activity.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }
}
