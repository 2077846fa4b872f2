// Stand-in for the server's coupon paths: each user's coupons (listed by page, or only the usable
// ones), the coupons given to a user that wait to be accepted or rejected, and the codes that draw
// a coupon once.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class CouponArea implements StubServer.Area {
    /** The state of a coupon that can be used now. */
    private static final String USABLE = "Unused";
    /** user name to the user's coupons */
    private final Map<String, JSONArray> owned = new HashMap<>();
    /** user name to the coupons given to the user, not yet accepted */
    private final Map<String, JSONArray> given = new HashMap<>();
    /** code to {Coupon, Used} */
    private final JSONObject codes;
    private int nextLogId = 1000;

    CouponArea(StubServer server) throws IOException, JSONException {
        JSONObject seed = StubServer.seed("seed_coupon.json");
        JSONObject users = seed.getJSONObject("Owned");
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            String user = it.next();
            owned.put(user, users.getJSONArray(user));
        }
        JSONObject gifts = seed.getJSONObject("Given");
        for (Iterator<String> it = gifts.keys(); it.hasNext(); ) {
            String user = it.next();
            given.put(user, gifts.getJSONArray(user));
        }
        codes = seed.getJSONObject("Codes");
    }

    @Override
    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.matches("/weshop/coupon/(wsusercouponlist|WsDrawCoupon|WsAcceptCoupon|WsRejectCoupon)\\.json")) {
            return null;
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Not logged in.");
        }
        String user = session.getString("UserName");
        JSONArray mine = owned.computeIfAbsent(user, k -> new JSONArray());
        JSONArray pending = given.computeIfAbsent(user, k -> new JSONArray());
        if (path.endsWith("wsusercouponlist.json")) {
            return list(mine, pending, q);
        } else if (path.endsWith("WsDrawCoupon.json")) {
            return draw(mine, q.getOrDefault("key", "").trim());
        }
        JSONObject coupon = take(pending, q.getOrDefault("logId", ""));
        if (coupon == null) {
            return StubServer.status(false, "No such coupon is waiting for you.");
        }
        if (path.endsWith("WsRejectCoupon.json")) {
            return StubServer.status(true, "The coupon was given back.");
        }
        mine.put(coupon.put("Status", USABLE));
        return StubServer.status(true, "The coupon is yours.");
    }

    /** A page of the user's coupons (all of them on one page when no page size is asked), or the usable ones (ft -2). */
    private JSONObject list(JSONArray mine, JSONArray pending, Map<String, String> q) throws JSONException {
        boolean usableOnly = q.getOrDefault("ft", "").equals("-2");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            if (!usableOnly || mine.getJSONObject(i).getString("Status").equals(USABLE)) {
                rows.put(row(mine.getJSONObject(i), 0));
            }
        }
        int size = Integer.parseInt(q.getOrDefault("PageSize", String.valueOf(Math.max(rows.length(), 1))));
        int pages = Math.max((rows.length() + size - 1) / size, 1);
        int page = Math.min(Math.max(Integer.parseInt(q.getOrDefault("CurrentPage", "1")), 1), pages);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, rows.length()); i++) {
            slice.put(rows.get(i));
        }
        JSONObject answer = StubServer.status(true, "").put("Coupons", slice)
                .put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", pages));
        JSONArray more = new JSONArray();
        for (int i = 0; !usableOnly && page == 1 && i < pending.length(); i++) {
            more.put(row(pending.getJSONObject(i), pending.getJSONObject(i).getInt("LogID")));
        }
        return answer.put("MoreCoupons", more);
    }

    /** For the order area: the user's coupons that can be used now. */
    JSONArray usable(String user) throws JSONException {
        JSONArray mine = owned.computeIfAbsent(user, k -> new JSONArray()), found = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("Status").equals(USABLE)) {
                found.put(mine.getJSONObject(i));
            }
        }
        return found;
    }

    /** Draws the coupon of an unused code into the user's coupons. */
    private JSONObject draw(JSONArray mine, String key) throws JSONException {
        JSONObject code = codes.optJSONObject(key);
        if (code == null) {
            return StubServer.status(false, "No coupon has this code.");
        }
        if (code.getBoolean("Used")) {
            return StubServer.status(false, "This code has been used.");
        }
        code.put("Used", true);
        JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString())
                .put("LogID", nextLogId++).put("Code", key).put("Status", USABLE);
        mine.put(coupon);
        return StubServer.status(true, "").put("Data", row(coupon, 0));
    }

    /** Takes the coupon of the log id out of the list; null when it is not there. */
    private static JSONObject take(JSONArray list, String logId) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).getInt("LogID")).equals(logId)) {
                return (JSONObject) list.remove(i);
            }
        }
        return null;
    }

    private static JSONObject row(JSONObject coupon, int id) throws JSONException {
        return new JSONObject(coupon.toString()).put("ID", id);
    }
}
