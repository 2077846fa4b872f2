/*
 * Passes every argument straight to SimpleAdapter, which binds each row's map values under the
 * from keys to the views with the matching to ids, by position.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of maps: each key's value shown in the view of the matching id.
 */
public final class SimpleMapAdapter extends SimpleAdapter {
    public SimpleMapAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
            String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
