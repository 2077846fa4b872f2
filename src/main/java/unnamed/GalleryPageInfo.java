/*
 * Reads a gallery answer into its status, tab actions, banner items, photos and paging, each from
 * its own key. All three lists are parsed, whichever one the page then uses.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a gallery from the server: its tabs, its banners or else its photos, and its paging.
 */
public final class GalleryPageInfo {
    public final ApiResult2 result;
    public final ArrayList<ActionItem> tabs;
    public final ArrayList<PoiItem> banners;
    public final ArrayList<PhotoItem> photos;
    public final Paging paging;

    GalleryPageInfo(JsonNode node) {
        result = new ApiResult2(node.getObject("StatusInfo"));
        tabs = ActionItem.list(node, "Tabs");
        banners = PoiItem.list(node, "Items");
        photos = PhotoItem.list(node, "Photos");
        paging = new Paging(node.getObject("Paging"));
    }

    /**
     * Holds PageIndex and PageCount exactly as read; nothing checks that the index lies within the
     * count.
     */
    public static final class Paging {
        public final int pageIndex;
        public final int pageCount;

        Paging(JsonNode node) {
            pageIndex = node.getInt("PageIndex");
            pageCount = node.getInt("PageCount");
        }
    }
}
