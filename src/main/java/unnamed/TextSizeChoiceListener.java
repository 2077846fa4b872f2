/*
 * Stores the text appearance at the tapped index in the htmlshow preferences under txtSize. It
 * then closes the view's dialog and posts a LoadDataTask2 for that view on the view's handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the picked text size (small, medium, large) and shows the content in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Indexed by the dialog's which, so the choice list needs exactly these three entries in this
     * order.
     */
    private static final int[] SIZES = {android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
    private final TextSizeMenuListener outer;

    TextSizeChoiceListener(TextSizeMenuListener outer) {
        this.outer = outer;
    }

    public final void onClick(DialogInterface dialog, int which) {
        outer.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
        outer.view.dialog.dismiss();
        outer.view.mHandler.post(new LoadDataTask2(outer.view));
    }
}
