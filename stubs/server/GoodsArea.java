// Stand-in for the goods paths of the app's server: the detail of goods (specs, stock, shop,
// fans), adding a spec to the user's cart (the order area's cart lines), the shop's settings (the
// cart's count), and the shop's actions (favourite goods and take them back, list one's favourites).
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoodsArea implements StubServer.Area {
    private static final String IMAGES = "http://127.0.0.1:" + StubServer.PORT + "/images/";
    private final JSONObject shops;
    private final JSONObject items;
    private final JSONObject userIds;
    private final String symbol;
    /** item id to the users who favour it */
    private final JSONObject favorites;

    private final StubServer server;

    GoodsArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        JSONObject seed = StubServer.seed("seed_goods.json");
        shops = seed.getJSONObject("Shops");
        items = seed.getJSONObject("Items");
        userIds = seed.getJSONObject("UserIDs");
        symbol = seed.getString("Symbol");
        favorites = seed.getJSONObject("Favorites");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        String user = session != null && session.getBoolean("LoggedIn") ? session.getString("UserName") : null;
        switch (path) {
            case "/weshop/item/WsItemDetail.json":
                return detail(q.getOrDefault("ItemID", ""), user);
            case "/weshop/order/WsShopCartAdd.json":
                return addToCart(q, user);
            case "/weshop/WsShopConfig.json":
                return StubServer.status(true, "").put("CartCount", cartCount(user));
            case "/weshop/action/WsAction.json":
                return action(q, user);
            default:
                return null;
        }
    }

    private static JSONArray named(JSONArray values, String key) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            list.put(new JSONObject().put(key, values.getString(i)));
        }
        return list;
    }

    private JSONArray fans(String itemId) throws JSONException {
        JSONArray users = favorites.optJSONArray(itemId);
        JSONArray fans = new JSONArray();
        for (int i = 0; users != null && i < users.length(); i++) {
            fans.put(new JSONObject().put("Uid", userIds.optInt(users.getString(i)))
                    .put("AvatarUrl", IMAGES + "avatar_" + users.getString(i) + ".png"));
        }
        return fans;
    }

    private boolean isFavorite(String itemId, String user) throws JSONException {
        JSONArray users = favorites.optJSONArray(itemId);
        for (int i = 0; users != null && i < users.length(); i++) {
            if (users.getString(i).equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject favoriteAction(int type, String itemId) throws JSONException {
        return new JSONObject().put("ActionType", type).put("ActionParam", "ActionType=" + type + "&ItemID=" + itemId);
    }

    /** The goods as the reader sees them. */
    private JSONObject detail(String itemId, String user) throws JSONException {
        JSONObject item = items.optJSONObject(itemId);
        if (item == null) {
            return StubServer.status(false, "No such item.");
        }
        JSONObject shop = shops.getJSONObject(String.valueOf(item.getInt("ShopID")));
        JSONArray skus = new JSONArray();
        for (int i = 0; i < item.getJSONArray("Skus").length(); i++) {
            JSONObject sku = item.getJSONArray("Skus").optJSONObject(i);
            skus.put(sku == null ? new JSONObject() : sku);
        }
        JSONObject shopView = new JSONObject().put("ShopID", item.getInt("ShopID")).put("Name", shop.getString("Name"))
                .put("Phone", shop.getString("Phone")).put("Address", shop.getString("Address"))
                .put("OwnerUid", shop.getInt("OwnerUid")).put("SellerUid", shop.getInt("SellerUid"))
                .put("ContactAction", new JSONObject().put("Title", shop.getString("Name")).put("ActionID", 20)
                        .put("SourceID", "tel:" + shop.getString("Phone").replace(" ", "")))
                .put("Pictures", named(shop.getJSONArray("Pictures"), "Url"))
                .put("MenuItems", shop.getJSONArray("MenuItems"));
        return StubServer.status(true, "").put("ItemID", Integer.parseInt(itemId)).put("Title", item.getString("Title"))
                .put("Description", item.getString("Description")).put("DetailUrl", "ItemID=" + itemId)
                .put("Symbol", symbol).put("Price", item.getString("Price"))
                .put("Images", named(item.getJSONArray("Images"), "Url"))
                .put("DimensionOne", named(item.getJSONArray("DimensionOne"), "Name"))
                .put("DimensionTwo", named(item.getJSONArray("DimensionTwo"), "Name"))
                .put("Skus", skus).put("Favorited", isFavorite(itemId, user))
                .put("FavoriteAction", favoriteAction(251, itemId)).put("UnfavoriteAction", favoriteAction(252, itemId))
                .put("ShareAction", new JSONObject().put("Title", item.getString("Title"))
                        .put("ImageUrl", item.getJSONArray("Images").getString(0)).put("ActionID", 90)
                        .put("SourceID", "http://127.0.0.1:" + StubServer.PORT + "/goods/" + itemId))
                .put("Shop", shopView).put("Fans", fans(itemId));
    }

    private int cartCount(String user) throws JSONException {
        JSONArray lines = user == null ? new JSONArray() : server.area(OrderArea.class).listOf("Carts", user);
        int count = 0;
        for (int i = 0; i < lines.length(); i++) {
            count += lines.getJSONObject(i).getInt("Count");
        }
        return count;
    }

    /** A cart line of pieces of the goods' spec in stock (inCart more already held), or the status that refuses it. */
    JSONObject line(String itemId, String skuId, String pieces, int inCart) throws JSONException {
        JSONObject item = items.optJSONObject(itemId);
        if (item == null) {
            return StubServer.status(false, "No such item.");
        }
        int num;
        try {
            num = Integer.parseInt(pieces);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            return StubServer.status(false, "Choose how many to buy.");
        }
        JSONObject sku = null;
        String spec = "";
        JSONArray skus = item.getJSONArray("Skus"), one = item.getJSONArray("DimensionOne"), two = item.getJSONArray("DimensionTwo");
        for (int i = 0; i < skus.length(); i++) {
            if (skus.optJSONObject(i) != null && String.valueOf(skus.getJSONObject(i).getInt("ID")).equals(skuId)) {
                sku = skus.getJSONObject(i);
                spec = two.length() == 0 ? one.getString(i) : one.getString(i / two.length()) + " " + two.getString(i % two.length());
            }
        }
        if (sku == null && skus.length() > 0) {
            return StubServer.status(false, "Please choose a spec.");
        }
        if (sku != null && sku.getInt("Stock") < inCart + num) {
            return StubServer.status(false, sku.getInt("Stock") == 0 ? "This spec is sold out."
                    : "Only " + (sku.getInt("Stock") - inCart) + " more of this spec can be added.");
        }
        return new JSONObject().put("GoodsKey", itemId + "/" + skuId).put("ShopID", item.getInt("ShopID"))
                .put("GoodsID", Integer.parseInt(itemId)).put("Title", item.getString("Title")).put("Attributes", "")
                .put("SkuName", spec).put("Price", Double.parseDouble(sku == null ? item.getString("Price") : sku.getString("Price")))
                .put("Stock", sku == null ? 99 : sku.getInt("Stock")).put("Count", inCart + num);
    }

    /** Adds pieces of a spec in stock to the user's cart lines and answers the pieces in the cart. */
    private JSONObject addToCart(Map<String, String> q, String user) throws JSONException {
        if (user == null) {
            return StubServer.status(false, "Please log in first.");
        }
        JSONArray lines = server.area(OrderArea.class).listOf("Carts", user);
        String key = q.getOrDefault("ItemID", "") + "/" + q.getOrDefault("SkuId", "");
        JSONObject held = null;
        int lastId = 0;
        for (int i = 0; i < lines.length(); i++) {
            lastId = Math.max(lastId, lines.getJSONObject(i).getInt("CartID"));
            held = key.equals(lines.getJSONObject(i).optString("GoodsKey")) ? lines.getJSONObject(i) : held;
        }
        JSONObject line = line(q.getOrDefault("ItemID", ""), q.getOrDefault("SkuId", ""), q.getOrDefault("Num", ""),
                held == null ? 0 : held.getInt("Count"));
        if (line.has("StatusInfo")) {
            return line;
        }
        if (held == null) {
            lines.put(line.put("CartID", lastId + 1));
        } else {
            held.put("Count", line.getInt("Count"));
        }
        return StubServer.status(true, "Added.").put("Count", cartCount(user));
    }

    private String titles(List<String> itemIds) throws JSONException {
        StringBuilder text = new StringBuilder();
        for (String id : itemIds) {
            text.append(text.length() == 0 ? "" : ", ").append(items.getJSONObject(id).getString("Title"));
        }
        return text.toString();
    }

    /** 251/252 favour goods or take them back, 250 lists one's favourites. */
    private JSONObject action(Map<String, String> q, String user) throws JSONException {
        if (user == null) {
            return StubServer.status(false, "Please log in first.");
        }
        String type = q.getOrDefault("ActionType", "");
        String itemId = q.getOrDefault("ItemID", "");
        if (type.equals("251") || type.equals("252")) {
            if (!items.has(itemId)) {
                return StubServer.status(false, "No such item.");
            }
            boolean add = type.equals("251");
            if (isFavorite(itemId, user) == add) {
                return StubServer.status(false, add ? "Already in your favourites." : "Not in your favourites.");
            }
            if (!favorites.has(itemId)) {
                favorites.put(itemId, new JSONArray());
            }
            JSONArray users = favorites.getJSONArray(itemId);
            for (int i = users.length() - 1; !add && i >= 0; i--) {
                if (users.getString(i).equals(user)) {
                    users.remove(i);
                }
            }
            if (add) {
                users.put(user);
            }
            return StubServer.status(true, add ? "Added." : "Removed.")
                    .put("FavoriteAction", favoriteAction(251, itemId)).put("UnfavoriteAction", favoriteAction(252, itemId));
        }
        if (type.equals("250")) {
            List<String> mine = new ArrayList<>();
            for (java.util.Iterator<String> ids = items.keys(); ids.hasNext(); ) {
                String id = ids.next();
                if (isFavorite(id, user)) {
                    mine.add(id);
                }
            }
            java.util.Collections.sort(mine);
            return StubServer.status(true, mine.isEmpty() ? "You have no favourites yet." : "Your favourites: " + titles(mine));
        }
        return StubServer.status(false, "Unknown action.");
    }
}
