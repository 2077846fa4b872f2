/*
 * Each tap starts a new thread that runs ListHolder, keeping the server request off the UI thread.
 */
package unnamed;

import android.view.View;

/**
 * The remove button of a row: removes the row's place from the list at the server.
 */
final class ListRemoveClickListener implements View.OnClickListener {
    final ListRowHolder owner;

    ListRemoveClickListener(ListRowHolder owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        new Thread(new ListHolder(this)).start();
    }
}
