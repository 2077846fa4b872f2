/*
 * Parses the order preview in one pass: status, item titles, the raw Prices nodes, promotions, the
 * address, the total, coupons and discount. The nested Amount, Coupons and Discount classes mirror
 * the server's objects, and each reads its own keys from the node it is given.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's pricing of an order to submit: its items, prices, promotions, receiver address, and
 * the coupon and discount amounts that are added to the total (they come negative).
 */
public final class SubmitResponse {
    /** An amount the server sends as text. */
    public static final class Amount {
        public final String amount;

        Amount(JsonNode node) {
            amount = node.getString("Amount");
        }
    }

    public static final class Coupons {
        public final int count;
        /**
         * The picked coupon's amount, kept as the text the server sent.
         */
        public final Amount selected;

        Coupons(JsonNode node) {
            count = node.getInt("Count");
            selected = new Amount(node.getObject("Selected"));
        }
    }

    public static final class Discount {
        public final Amount item;

        Discount(JsonNode node) {
            item = new Amount(node.getObject("Item"));
        }
    }

    public final ApiResult2 status;
    public final ArrayList<String> items = new ArrayList<String>();
    /**
     * Kept as the raw JsonNode list and not parsed here.
     */
    public final ArrayList<JsonNode> prices;
    public final ArrayList<OrderItemEntry> promotions = new ArrayList<OrderItemEntry>();
    /** Null when the user has no address yet. */
    public final ReceiverAddress address;
    /** Goods and delivery, before coupon and discount. */
    public final double total;
    public final Coupons coupons;
    public final Discount discount;

    public SubmitResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(item.getString("Title"));
        }
        prices = node.getList("Prices");
        for (JsonNode promotion : node.getList("Promotions")) {
            promotions.add(new OrderItemEntry(promotion));
        }
        JsonNode place = node.getObject("Address");
        // An empty ID marks that there is no address, so address is null and callers must check it
        // before use.
        address = place.getString("ID").equals("") ? null : new ReceiverAddress(place);
        // Prefixing "0" lets an empty Total parse as 0 instead of throwing. For example, "12.5"
        // becomes "012.5", which parses to 12.5.
        total = Double.parseDouble("0" + node.getString("Total"));
        coupons = new Coupons(node.getObject("Coupons"));
        discount = new Discount(node.getObject("Discount"));
    }
}
