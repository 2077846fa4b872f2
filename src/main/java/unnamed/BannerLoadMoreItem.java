/*
 * A banner built from an empty JSON object, so every parsed field has its empty default, with only
 * the title set to the loading text.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3715326.R;

/** The last banner of a gallery while more pages are to come. */
public final class BannerLoadMoreItem extends PoiItem {
    public BannerLoadMoreItem(Context context) {
        super(new JsonNode(new org.json.JSONObject()));
        title = context.getString(R.string.loading);
    }
}
