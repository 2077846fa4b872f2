/*
 * Parses a nearby-shop page: the status, the shops and the cities in the order the answer lists
 * them, the paging, and the Extra text.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of nearby shops from /weshop/shop/WsShopList, with the cities that hold shops and a text
 * for the page's title.
 */
public final class ShopList implements Serializable {
    public final ApiResult2 status;
    public final ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
    public final ArrayList<CityItem> cities = new ArrayList<CityItem>();
    public final Paging paging;
    public final String extra;

    /** The page shown and the number of pages. */
    public static final class Paging implements Serializable {
        public int page;
        public int pageCount;
    }

    ShopList(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        for (JsonNode shop : node.getList("Shops")) {
            shops.add(new ShopInfo(shop));
        }
        for (JsonNode city : node.getList("Cities")) {
            cities.add(new CityItem(city));
        }
        // Unlike ShopItemPage, paging here is always built, even for a PageCount of 0. It reads
        // the key Page, not PageIndex, so the two answers cannot share one paging parser.
        JsonNode page = node.getObject("Paging");
        paging = new Paging();
        paging.page = page.getInt("Page");
        paging.pageCount = page.getInt("PageCount");
        extra = node.getString("Extra");
    }
}
