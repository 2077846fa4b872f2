// Stand-in for the server's cart, order, address and logistics paths, with each user's cart,
// address book and orders seeded from seed_order.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public final class OrderArea implements StubServer.Area {
    /** The area of the server started last; tests take orders away from a user's Orders. */
    public static OrderArea last;
    private static final String[] STATES = {"Unpaid", "Paid", "Shipped", "Finished", "Cancelled"};
    private final StubServer server;
    private final JSONObject seed;
    private int nextId = 2000;

    OrderArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        seed = StubServer.seed("seed_order.json");
        last = this;
    }

    /** The user's list of the given kind (Carts, Addresses, Orders), made when missing. */
    public JSONArray listOf(String kind, String user) throws JSONException {
        JSONObject all = seed.getJSONObject(kind);
        if (!all.has(user)) {
            all.put(user, new JSONArray());
        }
        return all.getJSONArray(user);
    }

    /** For the pay area: the user's order of the id (null when none), its total and its seller. */
    JSONObject payable(String user, String id) throws JSONException {
        JSONObject order = order(user, id);
        return order == null ? null : new JSONObject().put("Order", order).put("Total", summary(order).getDouble("Total"))
                .put("SellerUID", shop(order.getInt("ShopID")).getInt("SellerUID"));
    }

    /** The user's order of the id, or null. */
    JSONObject order(String user, String id) throws JSONException {
        return byKey(listOf("Orders", user), "ID", id);
    }

    private JSONObject byKey(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The paths of this area; the user info path only for another user (toUID). */
    private static final java.util.Set<String> PATHS = java.util.Set.of("/weshop/cart/WsCartList.json",
            "/weshop/cart/WsCartShop.json", "/weshop/cart/WsCartUpdate.json", "/weshop/order/WsOrderConfirm.json",
            "/weshop/order/WsOrderSubmit.json", "/weshop/address/WsAddressList.json",
            "/weshop/address/WsAddressSave.json", "/weshop/order/WsMyOrderList.json", "/weshop/user/WsUserInfo.json",
            "/weshop/order/WsOrderDetail.json", "/weshop/order/WsOrderOperate.json", "/weshop/order/WsLogistic.json",
            "/weshop/order/WsOrderArgue.json");

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!PATHS.contains(path) || (path.equals("/weshop/user/WsUserInfo.json") && !q.containsKey("toUID"))) {
            return null;
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Please log in first.");
        }
        String user = session.getString("UserName");
        JSONArray cart = listOf("Carts", user), orders = listOf("Orders", user), book = listOf("Addresses", user);
        JSONObject order = byKey(orders, "ID", q.getOrDefault("OrderID", ""));
        switch (path) {
            case "/weshop/cart/WsCartList.json":
                return cartList(cart);
            case "/weshop/cart/WsCartShop.json":
                return shopCart(cart, q.getOrDefault("ShopID", ""));
            case "/weshop/cart/WsCartUpdate.json":
                return updateCount(cart, q.getOrDefault("CartID", ""), q.getOrDefault("Count", ""));
            case "/weshop/order/WsOrderConfirm.json":
            case "/weshop/order/WsOrderSubmit.json":
                return confirm(user, q, path.endsWith("Submit.json"));
            case "/weshop/address/WsAddressList.json":
                return StubServer.status(true, "").put("Addresses", book);
            case "/weshop/address/WsAddressSave.json":
                return saveAddress(book, q);
            case "/weshop/order/WsMyOrderList.json":
                return orderList(orders, q.getOrDefault("FilterType", "0"));
            case "/weshop/user/WsUserInfo.json":
                JSONObject seller = byKey(seed.getJSONArray("Sellers"), "UID", q.getOrDefault("toUID", ""));
                return seller == null ? StubServer.status(false, "No such user.") : StubServer.status(true, "")
                        .put("UserName", seller.getString("Name"))
                        .put("ChatUrl", "http://127.0.0.1:" + StubServer.PORT + "/pages/chat.html?uid=" + seller.getInt("UID"));
            default:
                break;
        }
        if (order == null) {
            return StubServer.status(false, "No such order.");
        }
        int state = order.getInt("State");
        switch (path) {
            case "/weshop/order/WsOrderDetail.json":
                return detail(order);
            case "/weshop/order/WsOrderOperate.json":
                boolean cancel = q.getOrDefault("Op", "").equals("cancel");
                if (state != (cancel ? 0 : 2)) {
                    return StubServer.status(false, "The order is " + STATES[state].toLowerCase() + ".");
                }
                order.put("State", cancel ? 4 : 3);
                return StubServer.status(true, cancel ? "The order is cancelled." : "The order is finished.");
            case "/weshop/order/WsLogistic.json":
                JSONArray packages = order.getJSONArray("Packages");
                if (packages.length() == 0) {
                    return StubServer.status(false, "The order has not been shipped.");
                }
                JSONObject shown = byKey(packages, "No", q.getOrDefault("PackageNo", packages.getJSONObject(0).getString("No")));
                if (shown == null) {
                    return StubServer.status(false, "No such package.");
                }
                JSONArray items = new JSONArray();
                for (int i = 0; i < packages.length(); i++) {
                    String no = packages.getJSONObject(i).getString("No");
                    items.put(new JSONObject().put("Title", no).put("ActionParam", "OrderID=" + order.getString("ID") + "&PackageNo=" + no));
                }
                return StubServer.status(true, "").put("Packages", items).put("PackageNo", shown.getString("No"))
                        .put("Steps", titled(shown.getJSONArray("Steps")));
            case "/weshop/order/WsOrderArgue.json":
                String message = q.getOrDefault("msg", "").trim();
                if (message.isEmpty()) {
                    return StubServer.status(false, "Please write what is wrong.");
                }
                order.getJSONArray("Complaints").put(message);
                return StubServer.status(true, "Your complaint is sent.");
            default:
                return StubServer.status(false, "No such path: " + path);
        }
    }

    private JSONObject shop(int id) throws JSONException {
        return byKey(seed.getJSONArray("Shops"), "ID", String.valueOf(id));
    }

    private JSONObject cartList(JSONArray cart) throws JSONException {
        JSONArray shops = new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.getJSONObject(i), row = byKey(shops, "ShopID", String.valueOf(line.getInt("ShopID")));
            if (row == null) {
                row = new JSONObject().put("ShopID", line.getInt("ShopID")).put("ShopName", shop(line.getInt("ShopID")).getString("Name"))
                        .put("ImageUrl", "/images/goods" + line.getInt("GoodsID") + ".png").put("Count", 0).put("Total", 0.0).put("Note", "");
                shops.put(row);
            }
            row.put("Count", row.getInt("Count") + line.getInt("Count"))
                    .put("Total", row.getDouble("Total") + line.getInt("Count") * line.getDouble("Price"))
                    .put("Note", row.getString("Note") + (row.getString("Note").isEmpty() ? "" : ", ") + line.getString("Title") + " " + line.getString("SkuName"));
        }
        return StubServer.status(true, "").put("Shops", shops);
    }

    private double goodsSum(JSONArray cart, String shopId) throws JSONException {
        double sum = 0;
        for (int i = 0; i < cart.length(); i++) {
            if (String.valueOf(cart.getJSONObject(i).getInt("ShopID")).equals(shopId)) {
                sum += cart.getJSONObject(i).getInt("Count") * cart.getJSONObject(i).getDouble("Price");
            }
        }
        return sum;
    }

    /** The shop's cart: a row for each goods with its options, then a row for each of its kinds. */
    private JSONObject shopCart(JSONArray cart, String shopId) throws JSONException {
        JSONArray entries = new JSONArray(), groupItems = new JSONArray();
        int lastGoods = -1;
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.getJSONObject(i);
            if (!String.valueOf(line.getInt("ShopID")).equals(shopId)) {
                continue;
            }
            if (line.getInt("GoodsID") != lastGoods) {
                lastGoods = line.getInt("GoodsID");
                int count = 0;
                for (int j = 0; j < cart.length(); j++) {
                    count += cart.getJSONObject(j).getInt("GoodsID") == lastGoods ? cart.getJSONObject(j).getInt("Count") : 0;
                }
                entries.put(new JSONObject().put("Title", line.getString("Title")).put("Count", count)
                        .put("Attributes", line.getString("Attributes")).put("Status", line.getInt("Stock") < 5 ? "Few left" : "In stock")
                        .put("IsGroup", groupItems.length() == 0).put("GroupID", line.getInt("ShopID"))
                        .put("TagFlag", line.getInt("Stock") < 5 ? 1 : 0).put("TagText", "Low stock"));
                groupItems.put(new JSONObject().put("Title", line.getString("Title")).put("Code", String.valueOf(lastGoods)));
            }
            entries.put(new JSONObject().put("SkuName", line.getString("SkuName")).put("SkuPrice", line.getDouble("Price"))
                    .put("Count", line.getInt("Count")).put("CartID", String.valueOf(line.getInt("CartID"))));
        }
        if (entries.length() == 0) {
            return StubServer.status(false, "The cart of this shop is empty.");
        }
        JSONObject group = new JSONObject().put("ID", Integer.parseInt(shopId)).put("Items", groupItems)
                .put("Promotions", shop(Integer.parseInt(shopId)).getJSONArray("Promotions"));
        return StubServer.status(true, "").put("Entries", entries).put("Groups", new JSONArray().put(group))
                .put("Total", goodsSum(cart, shopId));
    }

    private JSONObject updateCount(JSONArray cart, String cartId, String count) throws JSONException {
        JSONObject line = byKey(cart, "CartID", cartId);
        if (line == null) {
            return StubServer.status(false, "The goods is no longer in the cart.");
        }
        if (!count.matches("\\d{1,4}") || Integer.parseInt(count) < 1) {
            return StubServer.status(false, "The quantity must be at least 1.");
        }
        if (Integer.parseInt(count) > line.getInt("Stock")) {
            return StubServer.status(false, "Only " + line.getInt("Stock") + " left.");
        }
        line.put("Count", Integer.parseInt(count));
        return StubServer.status(true, "").put("Total", goodsSum(cart, String.valueOf(line.getInt("ShopID"))));
    }

    /** Prices the shop's cart, or the goods bought now (ItemID, SkuID, BuyCount), for the address and promotion; a
     * submit makes the order and empties the cart it came from. */
    private JSONObject confirm(String user, Map<String, String> q, boolean submit) throws JSONException {
        JSONArray cart = listOf("Carts", user), book = listOf("Addresses", user);
        String shopId = q.getOrDefault("ShopID", "");
        JSONObject bought = q.containsKey("ItemID") ? server.area(GoodsArea.class).line(q.get("ItemID"),
                q.getOrDefault("SkuID", ""), q.getOrDefault("BuyCount", ""), 0) : null;
        if (bought != null && bought.has("StatusInfo")) {
            return bought;
        } else if (bought != null) {
            cart = new JSONArray().put(bought);
            shopId = String.valueOf(bought.getInt("ShopID"));
        }
        double goods = goodsSum(cart, shopId);
        if (goods == 0) {
            return StubServer.status(false, "The cart of this shop is empty.");
        }
        JSONObject shop = shop(Integer.parseInt(shopId)), address = byKey(book, "ID", q.getOrDefault("AddressID", ""));
        for (int i = 0; address == null && i < book.length(); i++) {
            address = book.getJSONObject(i).getBoolean("IsDefault") ? book.getJSONObject(i) : null;
        }
        JSONArray items = new JSONArray(), promotions = new JSONArray(), kept = new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.getJSONObject(i);
            if (String.valueOf(line.getInt("ShopID")).equals(shopId)) {
                items.put(line.getString("Title") + " " + line.getString("SkuName") + " x " + line.getInt("Count"));
            } else {
                kept.put(line);
            }
        }
        double discount = 0;
        JSONArray offers = shop.getJSONArray("Promotions");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            boolean chosen = String.valueOf(offer.getInt("ID")).equals(q.getOrDefault("PromotionID", ""));
            if (goods >= offer.getDouble("Over")) {
                promotions.put(new JSONObject(offer.toString()).put("Selected", chosen));
                discount += chosen ? offer.getDouble("Off") : 0;
            }
        }
        if (promotions.length() == 0) {
            promotions.put(new JSONObject().put("Type", 0));
        }
        // The first of the user's usable coupons that takes an amount off is used.
        JSONArray coupons = server.area(CouponArea.class).usable(user);
        JSONObject coupon = null;
        for (int i = 0; coupon == null && i < coupons.length(); i++) {
            coupon = coupons.getJSONObject(i).getInt("Type") == 1 ? coupons.getJSONObject(i) : null;
        }
        double off = coupon == null ? 0 : Math.min(coupon.getDouble("Amount"), goods);
        if (!submit) {
            return StubServer.status(true, "").put("Items", titled(items)).put("Promotions", promotions)
                    .put("Prices", new JSONArray().put(new JSONObject().put("Code", "Goods").put("Value", String.format("%.2f", goods)))
                            .put(new JSONObject().put("Code", "Delivery").put("Value", String.format("%.2f", shop.getDouble("Freight")))))
                    .put("Total", goods + shop.getDouble("Freight")).put("Address", address == null ? new JSONObject() : address)
                    .put("Coupons", new JSONObject().put("Count", coupons.length())
                            .put("Selected", new JSONObject().put("Amount", String.format("%.2f", -off))))
                    .put("Discount", new JSONObject().put("Item", new JSONObject().put("Amount", String.format("%.2f", -discount))));
        }
        if (address == null) {
            return StubServer.status(false, "Please choose a receiver address.");
        }
        String id = String.valueOf(nextId++);
        listOf("Orders", user).put(new JSONObject().put("ID", id).put("ShopID", shop.getInt("ID")).put("State", 0).put("Goods", goods)
                .put("Freight", shop.getDouble("Freight")).put("Discount", discount + off).put("Address", address.getString("Address"))
                .put("Items", items).put("Packages", new JSONArray()).put("Complaints", new JSONArray()));
        if (bought == null) {
            seed.getJSONObject("Carts").put(user, kept);
        }
        if (coupon != null) {
            coupon.put("Status", "Used");
        }
        return StubServer.status(true, "Your order is placed.").put("OrderID", id).put("SellerUID", shop.getInt("SellerUID"));
    }

    private JSONObject saveAddress(JSONArray book, Map<String, String> q) throws JSONException {
        String[] keys = {"Name", "Phone", "Postcode", "Address"};
        for (String key : keys) {
            if (q.getOrDefault(key, "").trim().isEmpty()) {
                return StubServer.status(false, "Please fill in the " + key.toLowerCase() + ".");
            }
        }
        JSONObject address = byKey(book, "ID", q.getOrDefault("ID", ""));
        if (address == null) {
            address = new JSONObject().put("ID", String.valueOf(nextId++)).put("IsDefault", book.length() == 0);
            book.put(address);
        }
        for (String key : keys) {
            address.put(key, q.get(key).trim());
        }
        return StubServer.status(true, "The address is saved.");
    }

    /** Filter 0 or 6 lists every order, filter n the orders in state n - 1. */
    private JSONObject orderList(JSONArray orders, String filter) throws JSONException {
        JSONArray shown = new JSONArray();
        for (int i = orders.length() - 1; i >= 0; i--) {
            JSONObject order = orders.getJSONObject(i);
            if (filter.equals("0") || filter.equals("6") || filter.equals(String.valueOf(order.getInt("State") + 1))) {
                shown.put(summary(order));
            }
        }
        return StubServer.status(true, "").put("Orders", shown);
    }

    private JSONObject summary(JSONObject order) throws JSONException {
        double total = order.getDouble("Goods") + order.getDouble("Freight") - order.getDouble("Discount");
        return new JSONObject().put("ID", order.getString("ID")).put("ShopName", shop(order.getInt("ShopID")).getString("Name"))
                .put("State", STATES[order.getInt("State")]).put("Total", total).put("Items", titled(order.getJSONArray("Items")))
                .put("Address", order.getString("Address"));
    }

    private static JSONArray titled(JSONArray texts) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < texts.length(); i++) {
            list.put(new JSONObject().put("Title", texts.getString(i)));
        }
        return list;
    }

    /** The order with the actions its state allows. */
    private JSONObject detail(JSONObject order) throws JSONException {
        String params = "OrderID=" + order.getString("ID");
        JSONArray actions = new JSONArray();
        JSONObject complain = action("Complain", 239, params, "", false);
        switch (order.getInt("State")) {
            case 0:
                actions.put(action("Cancel", 241, params, "cancel", true)).put(action("Pay", 242, params, "", true));
                break;
            case 2:
                actions.put(action("Logistics", 234, params, params, false)).put(action("Confirm receipt", 241, params, "finish", true)).put(complain)
                        .put(action("Evaluate", 140, params, "", false));
                break;
            default:
                actions.put(complain);
                break;
        }
        return StubServer.status(true, "").put("Order", summary(order)).put("Actions", actions);
    }

    private static JSONObject action(String title, int id, String params, String actionParam, boolean confirm) throws JSONException {
        return new JSONObject().put("Title", title).put("ActionID", id)
                .put("ActionParam", id == 241 ? params + "&Op=" + actionParam : params).put("NeedConfirm", confirm);
    }
}
