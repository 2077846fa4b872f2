/*
 * Reads an order either from a detail answer or as one entry of a list. Both paths end in the same
 * field reading.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An order of the user: its shop, items, state and total; the order detail adds the actions its
 * state allows (the second one is the page's default action).
 */
public final class Order {
    public final ApiResult2 status;
    public final String id;
    public final String shopName;
    public final String state;
    public final double total;
    public final String address;
    public final ArrayList<String> items = new ArrayList<String>();
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /** Reads an order detail answer. */
    public Order(JsonNode node) {
        // The order fields come from the Order object, while the status comes from the answer's
        // top level. Only this path fills actions.
        this(node.getObject("Order"), new ApiResult2(node.getObject("StatusInfo")));
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }

    /** Reads one order of a list. */
    public Order(JsonNode order, ApiResult2 status) {
        this.status = status;
        id = order.getString("ID");
        shopName = order.getString("ShopName");
        state = order.getString("State");
        // The "0" prefix lets an empty Total read as 0, while "12.5" becomes "012.5", which is
        // still 12.5.
        total = Double.parseDouble("0" + order.getString("Total"));
        address = order.getString("Address");
        for (JsonNode item : order.getList("Items")) {
            items.add(item.getString("Title"));
        }
    }
}
