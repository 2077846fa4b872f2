/*
 * Parses an empty JSON object and then sets only the title, to the loading string of the given
 * context.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3715326.R;

/** The last cell of an image-text grid while more pages are to come. */
public final class PoiLoadingItem extends PoiItem {
    public PoiLoadingItem(Context context) {
        super(new JsonNode(new org.json.JSONObject()));
        title = context.getString(R.string.loading);
    }
}
