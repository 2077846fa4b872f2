/*
 * Builds the whole page in its constructor from one answer. The lists start empty and stay empty
 * when the answer has no PoiItems or PhotoItems.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a list: its status, title, place among the pages, and its places or photos.
 */
public final class ListPage {
    public final ApiResult2 status;
    public final String title;
    public final int pageIndex;
    public final int pageCount;
    public final ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
    public final ArrayList<PhotoItem> photoItems = new ArrayList<PhotoItem>();

    ListPage(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        title = node.getString("Title");
        // Both numbers come from Paging and read 0 when Paging is missing.
        pageIndex = node.getObject("Paging").getInt("PageIndex");
        pageCount = node.getObject("Paging").getInt("PageCount");
        for (JsonNode poi : node.getList("PoiItems")) {
            poiItems.add(new PoiItem(poi));
        }
        for (JsonNode photo : node.getList("PhotoItems")) {
            photoItems.add(new PhotoItem(photo));
        }
    }
}
