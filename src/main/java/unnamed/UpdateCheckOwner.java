/*
 * Each tap starts a new thread running UpdateCheckTask, which keeps the network check off the main
 * thread. Taps in a row each start their own check.
 */
package unnamed;

import android.view.View;

/** The options row "check for update": asks the server on a thread. */
final class UpdateCheckOwner implements View.OnClickListener {
    final OptionListAdapter parent;

    UpdateCheckOwner(OptionListAdapter adapter) {
        parent = adapter;
    }

    public final void onClick(View view) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
