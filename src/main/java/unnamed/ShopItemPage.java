/*
 * Parses one page of goods: the status, optional paging, and the items in the order the answer
 * lists them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a goods list, with its place among the pages.
 */
public final class ShopItemPage {
    /** Which page this is, counted from 1, and how many there are. */
    public static final class Paging {
        public int page;
        public int pageCount;
    }

    public final ApiResult2 status;
    /** Null when the answer has no paging part. */
    public final Paging paging;
    public final ArrayList<ShopItem> items = new ArrayList<ShopItem>();

    ShopItemPage(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        // A PageCount of 0 or less leaves paging null, which lets a caller tell an unpaged list
        // apart. With PageIndex 2 and PageCount 5, paging holds 2 and 5.
        if (node.getObject("Paging").getInt("PageCount") > 0) {
            paging = new Paging();
            paging.page = node.getObject("Paging").getInt("PageIndex");
            paging.pageCount = node.getObject("Paging").getInt("PageCount");
        } else {
            paging = null;
        }
        for (JsonNode item : node.getList("Items")) {
            items.add(new ShopItem(item));
        }
    }
}
