/*
 * Parses a shop's cart reply into CartEntry rows and, for each group ID, that group's items and
 * promotions. Cart reads StatusInfo and Total, then Entries in order, then each group's Items and
 * Promotions. Both maps use the same keys, so a row's groupId finds its items and its promotions.
 * Numeric strings are parsed after a zero is put in front, so an empty value reads as 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client3715326.view.WeShopOrderCartView;

/**
 * A row of a shop's cart: a goods (its title, options and state; the first one heads the shop's
 * group) or, with a skuName, one kind of it with its price and quantity.
 */
public final class CartEntry {
    public String cartId;
    public String skuName;
    public double skuPrice;
    public int count;
    public String title;
    public String attributes;
    public OrderItemEntry.Label status;
    public boolean isGroup;
    public int groupId;
    public int tagFlag;
    public String tagText;
    public int discountFlag;
    public String discountText;

    CartEntry(JsonNode node) {
        cartId = node.getString("CartID");
        // An empty SkuName is stored as null, so null marks a goods row rather than one of its
        // kinds.
        skuName = node.getString("SkuName").equals("") ? null : node.getString("SkuName");
        // The zero in front turns an empty price into 0 and reads "12.5" as 012.5, which is 12.5.
        skuPrice = Double.parseDouble("0" + node.getString("SkuPrice"));
        count = node.getInt("Count");
        title = node.getString("Title");
        attributes = node.getString("Attributes");
        status = new OrderItemEntry.Label(node.getString("Status"));
        isGroup = node.getBoolean("IsGroup");
        groupId = node.getInt("GroupID");
        tagFlag = node.getInt("TagFlag");
        tagText = node.getString("TagText");
        discountFlag = node.getInt("DiscountFlag");
        discountText = node.getString("DiscountText");
    }

    /** A shop's cart as the server sends it: its rows, and each group's goods and promotions. */
    public static final class Cart {
        public final ApiResult2 status;
        public final double total;
        public final ArrayList<CartEntry> entries = new ArrayList<CartEntry>();
        public final HashMap<Integer, ArrayList<CartItemInfo>> groupItems = new HashMap<Integer, ArrayList<CartItemInfo>>();
        public final HashMap<Integer, ArrayList<OrderItemEntry>> groupPromotions = new HashMap<Integer, ArrayList<OrderItemEntry>>();

        public Cart(WeShopOrderCartView view, JsonNode node) {
            status = new ApiResult2(node.getObject("StatusInfo"));
            // An empty Total reads as 0, the same way as skuPrice.
            total = Double.parseDouble("0" + node.getString("Total"));
            for (JsonNode entry : node.getList("Entries")) {
                entries.add(new CartEntry(entry));
            }
            for (JsonNode group : node.getList("Groups")) {
                ArrayList<CartItemInfo> items = new ArrayList<CartItemInfo>();
                for (JsonNode item : group.getList("Items")) {
                    CartItemInfo info = new CartItemInfo(view);
                    info.title = item.getString("Title");
                    info.code = item.getString("Code");
                    // index is the item's position within its own group, counted from 0.
                    info.index = items.size();
                    items.add(info);
                }
                ArrayList<OrderItemEntry> promotions = new ArrayList<OrderItemEntry>();
                for (JsonNode promotion : group.getList("Promotions")) {
                    promotions.add(new OrderItemEntry(promotion));
                }
                // Both maps are keyed by the group's ID, so a repeated ID replaces the lists of
                // the earlier group.
                groupItems.put(group.getInt("ID"), items);
                groupPromotions.put(group.getInt("ID"), promotions);
            }
        }
    }
}
