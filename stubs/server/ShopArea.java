// Stand-in for the server's shop paths: nearby shops by place, the place list of the city select
// page, and the search of a shop's goods.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopArea implements StubServer.Area {
    private final JSONArray cities;
    private final JSONArray shops;
    private final JSONArray goods;

    ShopArea(StubServer server) throws IOException, JSONException {
        JSONObject seed = StubServer.seed("seed_shop.json");
        cities = seed.getJSONArray("Cities");
        shops = seed.getJSONArray("Shops");
        goods = seed.getJSONArray("Goods");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        switch (path) {
            case "/weshop/shop/WsShopList.json":
                return shopList(number(q, "CityID"), q.getOrDefault("Keywords", ""), number(q, "CategoryID"),
                        number(q, "Page"), number(q, "PageSize"));
            case "/weshop/shop/WsCityList.json":
                return cityList(number(q, "ParentID"));
            case "/weshop/shop/WsSearchItems.json":
                return searchItems(q.getOrDefault("ShopID", q.getOrDefault("shopId", "")), number(q, "cid"), q.getOrDefault("tag", ""),
                        q.getOrDefault("keywords", ""), number(q, "CurrentPage"), number(q, "PageSize"));
            default:
                return null;
        }
    }

    private static int number(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JSONObject city(int id) throws JSONException {
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getInt("ID") == id) {
                return cities.getJSONObject(i);
            }
        }
        return null;
    }

    /** Whether the place lies in the given one (0: everywhere). */
    private boolean within(int place, int area) throws JSONException {
        for (JSONObject c = city(place); c != null; c = city(c.getInt("ParentID"))) {
            if (area == 0 || c.getInt("ID") == area) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(String text, String keywords) {
        return text.toLowerCase(Locale.ROOT).contains(keywords.trim().toLowerCase(Locale.ROOT));
    }

    private JSONObject shopList(int cityId, String keywords, int categoryId, int page, int pageSize)
            throws JSONException {
        if (cityId != 0 && city(cityId) == null) {
            return StubServer.status(false, "No such place: " + cityId);
        }
        if (page < 1 || pageSize < 1) {
            return StubServer.status(false, "Bad page.");
        }
        List<JSONObject> found = new ArrayList<>();
        Map<Integer, String> towns = new LinkedHashMap<>();
        for (int i = 0; i < shops.length(); i++) {
            JSONObject shop = shops.getJSONObject(i);
            JSONObject town = city(city(shop.getInt("AreaID")).getInt("ParentID"));
            towns.put(town.getInt("ID"), town.getString("Name"));
            if (within(shop.getInt("AreaID"), cityId) && (categoryId == 0 || shop.getInt("CategoryID") == categoryId)
                    && (holds(shop.getString("Name"), keywords) || holds(shop.getString("Address"), keywords))) {
                found.add(shop);
            }
        }
        int pages = Math.max(1, (found.size() + pageSize - 1) / pageSize);
        if (page > pages) {
            return StubServer.status(false, "No page " + page + ".");
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            list.put(found.get(i));
        }
        JSONArray withShops = new JSONArray();
        for (Map.Entry<Integer, String> town : towns.entrySet()) {
            withShops.put(new JSONObject().put("ID", town.getKey()).put("Name", town.getValue()));
        }
        String where = cityId == 0 ? "All places" : city(cityId).getString("Name");
        return StubServer.status(true, "").put("Shops", list).put("Cities", withShops)
                .put("Paging", new JSONObject().put("Page", page).put("PageCount", pages))
                .put("Extra", where + ": " + found.size() + " shops");
    }

    private JSONObject cityList(int parentId) throws JSONException {
        if (parentId != 0 && city(parentId) == null) {
            return StubServer.status(false, "No such place: " + parentId);
        }
        JSONArray children = new JSONArray();
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getInt("ParentID") == parentId) {
                children.put(cities.getJSONObject(i));
            }
        }
        return StubServer.status(true, "").put("Cities", children).put("HasChildren", children.length() > 0);
    }

    private JSONObject searchItems(String shopId, int categoryId, String tag, String keywords, int page,
            int pageSize) throws JSONException {
        JSONObject shop = null;
        for (int i = 0; i < shops.length(); i++) {
            if (shops.getJSONObject(i).getString("ID").equals(shopId)) {
                shop = shops.getJSONObject(i);
            }
        }
        if (shop == null) {
            return StubServer.status(false, "No such shop: " + shopId);
        }
        if (page < 1 || pageSize < 1) {
            return StubServer.status(false, "Bad page.");
        }
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if (g.getString("ShopID").equals(shopId) && (categoryId == 0 || g.getInt("CategoryID") == categoryId)
                    && (tag.isEmpty() || g.getString("Tag").equals(tag)) && holds(g.getString("Title"), keywords)) {
                found.add(g);
            }
        }
        if (found.isEmpty()) {
            return StubServer.status(false, keywords.trim().isEmpty() ? shop.getString("Name") + " has no goods yet."
                    : "No goods of " + shop.getString("Name") + " match \"" + keywords.trim() + "\".");
        }
        int pages = (found.size() + pageSize - 1) / pageSize;
        page = Math.min(page, pages);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JSONObject g = found.get(i);
            items.put(new JSONObject().put("Title", g.getString("Title"))
                    .put("Images", new JSONArray().put(new JSONObject().put("Url", "/images/" + g.getString("ID") + ".png")))
                    .put("Price", new JSONObject().put("Text", String.format(Locale.ROOT, "¥%.2f", g.getDouble("Price"))))
                    .put("Action", new JSONObject().put("Title", g.getString("Title")).put("ActionID", 0).put("ActionType", 220)
                            .put("ActionParam", "ItemID=" + g.getString("ID"))));
        }
        return StubServer.status(true, "").put("Items", items)
                .put("Paging", new JSONObject().put("CurrentPage", page).put("PageCount", pages));
    }
}
