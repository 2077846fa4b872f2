/*
 * Reads a whole page answer once, in the constructor, into final fields that the grid afterwards
 * only reads.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of an image-text grid from the server: its tabs, its items or else its photos, and how
 * many pages there are.
 */
public final class ImageTextPageData {
    public final ApiResult2 result;
    public final ArrayList<ActionItem> pageInfo;
    public final ArrayList<PoiItem> poiItems;
    public final ArrayList<PhotoItem> photoItems;
    public final int pageCount;

    ImageTextPageData(JsonNode node) {
        result = new ApiResult2(node.getObject("StatusInfo"));
        pageInfo = ActionItem.list(node, "Tabs");
        poiItems = PoiItem.list(node, "Items");
        photoItems = PhotoItem.list(node, "Photos");
        // With no Paging object, the empty node gives a page count of 0.
        pageCount = node.getObject("Paging").getInt("PageCount");
    }
}
