// Stand-in for the server's map lists (their places, nearest to the device's position first) and
// the details of a nearby shop (the shop list's record with its phone, intro, notice and page).
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MapArea implements StubServer.Area {
    private final JSONObject lists;
    private final JSONArray shops;
    private final JSONObject details;

    MapArea(StubServer server) throws IOException, JSONException {
        JSONObject seed = StubServer.seed("seed_map.json");
        lists = seed.getJSONObject("Lists");
        details = seed.getJSONObject("ShopDetails");
        shops = StubServer.seed("seed_shop.json").getJSONArray("Shops");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        switch (path) {
            case "/list/MapList.json":
                return mapList(q.getOrDefault("SourceID", ""), q.getOrDefault("Location", ""));
            case "/weshop/shop/WsShopDetail.json":
                return shopDetail(q.getOrDefault("ShopID", ""));
            default:
                return null;
        }
    }

    private static double[] point(JSONObject place) {
        JSONObject map = place.optJSONObject("Detail").optJSONObject("MapItem");
        try {
            return new double[] {Double.parseDouble(map.optString("Latitude")), Double.parseDouble(map.optString("Longitude"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The list's places; with a position "lat,lng" the nearest come first, places nowhere last. */
    private JSONObject mapList(String sourceId, String location) throws JSONException {
        JSONArray places = lists.optJSONArray(sourceId);
        if (places == null) {
            return StubServer.status(false, "No such map: " + sourceId);
        }
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            sorted.add(places.getJSONObject(i));
        }
        String[] here = location.split(",");
        if (here.length == 2) {
            double lat = Double.parseDouble(here[0]), lng = Double.parseDouble(here[1]);
            sorted.sort(Comparator.comparingDouble(place -> {
                double[] p = point(place);
                return p == null ? Double.MAX_VALUE : Math.hypot(p[0] - lat, p[1] - lng);
            }));
        }
        return StubServer.status(true, "").put("Items", new JSONArray(sorted));
    }

    private JSONObject shopDetail(String shopId) throws JSONException {
        for (int i = 0; i < shops.length(); i++) {
            if (shops.getJSONObject(i).getString("ID").equals(shopId)) {
                JSONObject shop = new JSONObject(shops.getJSONObject(i).toString());
                JSONObject more = details.optJSONObject(shopId);
                for (String key : new String[] {"Phone", "Intro", "Notice", "DetailUrl"}) {
                    shop.put(key, more == null ? "" : more.getString(key));
                }
                return StubServer.status(true, "").put("Shop", shop);
            }
        }
        return StubServer.status(false, "No such shop: " + shopId);
    }
}
