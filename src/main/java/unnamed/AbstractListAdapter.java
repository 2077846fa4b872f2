/*
 * Answers BaseAdapter's count, item and id queries straight from the items list and hands getView
 * to the subclass's getItemView, so a subclass only builds rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's adapter over its rows: each row is built by getItemView.
 */
public abstract class AbstractListAdapter extends BaseAdapter {
    /** The rows; a list's update may swap it for the grown list. */
    protected List items;

    /**
     * Only the list is kept, by reference, so rows the caller adds to it later show up; context
     * and config are not stored.
     */
    protected AbstractListAdapter(Context context, AdapterConfig config, List items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
