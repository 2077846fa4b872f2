package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's adapter: each row is built by getItemView.
 */
public abstract class AbstractListAdapter extends BaseAdapter {
    protected AbstractListAdapter(Context context, AdapterConfig config, List items) {
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
