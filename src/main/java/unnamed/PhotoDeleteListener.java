/*
 * Removes the element at the index captured when the listener was made, then redraws the adapter.
 * The index must still name the same photo when the click comes.
 */
package unnamed;

import android.view.View;

/**
 * Removes a photo whose upload failed from the evaluation's photos.
 */
final class PhotoDeleteListener implements View.OnClickListener {
    private final EvaluationAdapter adapter;
    private final int index;

    PhotoDeleteListener(EvaluationAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.getItems().remove(index);
        adapter.notifyDataSetChanged();
    }
}
