/*
 * Wraps an answer holding one page of a shop's goods: its status, the items in server order and
 * the paging numbers.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a shop's goods from /weshop/shop/WsSearchItems.
 */
public final class ApiResponse {
    public final ApiResult2 status;
    public final ArrayList<ShopItem> items = new ArrayList<ShopItem>();
    public final Paging paging = new Paging();

    /** The page shown and the number of pages. */
    public static final class Paging {
        public int currentPage;
        public int pageCount;
    }

    ApiResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new ShopItem(item));
        }
        // Both numbers come from the answer's Paging object, and the holder, created empty, is
        // filled here.
        paging.currentPage = node.getObject("Paging").getInt("CurrentPage");
        paging.pageCount = node.getObject("Paging").getInt("PageCount");
    }
}
