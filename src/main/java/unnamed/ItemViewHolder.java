/*
 * One holder serves both adapters: a home grid cell fills icon, title and badge, while an
 * evaluation photo fills image, percentText, overlay and deleteView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one home grid cell, or of one photo of an evaluation with its upload's progress. */
final class ItemViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;
    ImageView image;
    TextView percentText;
    android.view.View overlay;
    ImageView deleteView;

    ItemViewHolder(ItemAdapter adapter) {
    }

    ItemViewHolder(EvaluationAdapter adapter) {
    }
}
