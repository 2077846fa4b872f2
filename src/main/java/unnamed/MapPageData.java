/*
 * Wraps each answer item in a PoiItem, keeping the server's order; a missing Items list leaves
 * poiItems empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The places of a map list from /list/MapList, nearest first.
 */
public final class MapPageData {
    public final ApiResult2 status;
    public final ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();

    MapPageData(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            poiItems.add(new PoiItem(item));
        }
    }
}
