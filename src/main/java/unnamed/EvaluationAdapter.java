/*
 * Backs the evaluation screen's photo grid with a list of AlbumItem entries. Type 3 entries render
 * as an add-photo button that opens the album picker. Other entries render as photos with an
 * upload progress overlay and an optional delete button. Upload tasks and the failure runnable
 * change an entry's progress and delete flag and then call notifyDataSetChanged, so getView
 * redraws from those fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
    /**
     * Raw list shared with callers through getItems; each element is cast to AlbumItem when read.
     */
    private ArrayList items;
    final WeShopEvaluationView evaluationView;
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return getEntry(position);
    }

    public EvaluationAdapter(WeShopEvaluationView evaluationView, ArrayList items) {
        super();
        this.items = new ArrayList();
        this.evaluationView = evaluationView;
        this.items = items;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final AlbumItem getEntry(int index) {
        return (AlbumItem) this.items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        AlbumItem item = (AlbumItem) this.items.get(index);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (item == null) {
            return view;
        }
        if (item.type == 3) {
            // The add button is inflated fresh on each call and carries no tag. If it is later
            // recycled for a photo entry, the holder check below inflates a new photo layout.
            view = inflater.inflate(R.layout.upload_photo_btn, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.addPhotoBtn);
            imageView.setImageResource(R.drawable.add_photo_btn);
            imageView.setOnClickListener(new EvaluationAddPhotoListener(this));
        } else {
            ItemViewHolder holder;
            // A recycled view is reused only when its tag is an ItemViewHolder. Otherwise the
            // photo layout is inflated and its child views are cached in a new holder.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder)) {
                holder = new ItemViewHolder(this);
                view = inflater.inflate(R.layout.evaluation_photo_item, null);
                holder.image = (ImageView) view.findViewById(R.id.evaluationPhoto);
                holder.percentText = (TextView) view.findViewById(R.id.uploadPercent);
                holder.overlay = view.findViewById(R.id.uploadOverlay);
                holder.deleteView = (ImageView) view.findViewById(R.id.deleteImg);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            if (item.type == 1) {
                // Only type 1 entries load an image, keyed by their image id. Other photo types
                // keep whatever bitmap the recycled holder already shows.
                WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(evaluationView), "" + item.imageId, holder.image, null, 0, 0, null, 5);
            }
            if (item.progress != 100) {
                holder.percentText.setVisibility(View.VISIBLE);
                holder.overlay.setVisibility(View.VISIBLE);
                holder.percentText.setText(item.progress + "%");
                try {
                    // The overlay covers the unfinished share of the image height, so a 200 px
                    // image at 30% gets a 140 px overlay. Integer division drops remainders, and
                    // missing layout params are caught and logged.
                    holder.overlay.getLayoutParams().height = ((holder.image.getLayoutParams().height * (100 - item.progress)) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.percentText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.GONE);
            }
            // Any nonzero deleteVisible shows the delete button, whose listener is bound to this
            // position.
            if (item.deleteVisible != 0) {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.deleteView.setOnClickListener(new PhotoDeleteListener(this, index));
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
