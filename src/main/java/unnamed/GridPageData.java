/*
 * Reads a grid answer into its status, tab actions, items, photos and page count. Only PageCount
 * is taken from the Paging object, so the current page index is not kept.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of an image grid from the server: the filter's entries, its items or else its photos,
 * and how many pages there are.
 */
public final class GridPageData {
    public final ApiResult2 status;
    public final ArrayList<ActionItem> headerItems;
    public final ArrayList<PoiItem> poiItems;
    public final ArrayList<PhotoItem> photoItems;
    public final int pageCount;

    GridPageData(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        headerItems = ActionItem.list(node, "Tabs");
        poiItems = PoiItem.list(node, "Items");
        photoItems = PhotoItem.list(node, "Photos");
        pageCount = node.getObject("Paging").getInt("PageCount");
    }
}
