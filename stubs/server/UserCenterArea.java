// Stand-in for the server's personal center, user info (the session's user, or the user of hpUid),
// check-in and order count paths, and the list of the goods the user has viewed.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

final class UserCenterArea implements StubServer.Area {
    private static final String[] STATES = {"Unpaid", "Unshipped", "Shipped", "Unrated", "Refunding"};
    private final StubServer server;
    private final int checkInPoints;
    /** user name to {ID, Name, Avatar, CheckIns, Points, LastCheckIn} */
    private final JSONObject accounts;
    private final JSONArray centerItems;
    private final JSONArray userActions;
    /** user name to the goods the user has viewed */
    private final JSONObject viewed;
    /** user name to the user's id (hpUid) */
    private final JSONObject userIds;

    UserCenterArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        JSONObject seed = StubServer.seed("seed_usercenter.json");
        checkInPoints = seed.getInt("CheckInPoints");
        accounts = seed.getJSONObject("Accounts");
        centerItems = seed.getJSONArray("CenterItems");
        userActions = seed.getJSONArray("UserActions");
        viewed = seed.getJSONObject("Viewed");
        userIds = StubServer.seed("seed_goods.json").getJSONObject("UserIDs");
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.startsWith("/weshop/user/Ws") && !path.equals("/weshop/order/wsordernumber.json")
                && !(path.equals("/list/List.json") && "viewed".equals(q.get("SourceID")))) {
            return null;
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Please log in first.");
        }
        String user = session.getString("UserName");
        if (path.equals("/weshop/user/WsUserInfo.json") && q.containsKey("hpUid")) {
            user = null;
            for (java.util.Iterator<String> names = userIds.keys(); names.hasNext(); ) {
                String name = names.next();
                user = String.valueOf(userIds.getInt(name)).equals(q.get("hpUid")) ? name : user;
            }
            if (user == null) {
                return StubServer.status(false, "No such user.");
            }
        }
        if (!accounts.has(user)) {
            accounts.put(user, new JSONObject().put("ID", "u" + (1001 + accounts.length())).put("Name", user)
                    .put("Avatar", "").put("CheckIns", 0).put("Points", 0).put("LastCheckIn", ""));
        }
        JSONObject account = accounts.getJSONObject(user);
        boolean checkedIn = account.getString("LastCheckIn").equals(LocalDate.now().toString());
        switch (path) {
            case "/weshop/user/WsHomePage.json": {
                int page = Integer.parseInt(q.getOrDefault("Page", "1"));
                int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, centerItems.length()); i++) {
                    items.put(centerItems.getJSONObject(i));
                }
                return StubServer.status(true, "").put("Items", items).put("CheckedIn", checkedIn)
                        .put("CheckInCount", account.getInt("CheckIns"))
                        .put("CheckInData", "Points: " + account.getInt("Points"))
                        .put("Account", new JSONObject().put("ID", account.getString("ID")).put("Name", account.getString("Name")));
            }
            case "/weshop/user/WsCheckIn.json":
                if (!account.getString("ID").equals(q.getOrDefault("UserID", ""))) {
                    return StubServer.status(false, "This is not your account.");
                }
                if (checkedIn) {
                    return StubServer.status(false, "You have checked in today.");
                }
                account.put("CheckIns", account.getInt("CheckIns") + 1).put("LastCheckIn", LocalDate.now().toString())
                        .put("Points", account.getInt("Points") + checkInPoints);
                return StubServer.status(true, "Checked in.").put("Data", "Points: " + account.getInt("Points"));
            case "/weshop/user/WsUserInfo.json": {
                JSONObject answer = StubServer.status(true, "").put("UserName", account.getString("Name"))
                        .put("Avatar", account.getString("Avatar")).put("Actions", userActions);
                JSONArray goods = viewed.optJSONArray(user);
                if (goods != null && goods.length() > 0) {
                    answer.put("Section", new JSONObject().put("Title", "Recently viewed (" + goods.length() + ")")
                            .put("Items", goods).put("More", new JSONArray().put(new JSONObject().put("Title", "All viewed")
                                    .put("Action", new JSONObject().put("Title", "Viewed").put("ActionID", 50).put("SourceID", "viewed")))));
                }
                return answer;
            }
            case "/list/List.json": {
                JSONArray goods = viewed.optJSONArray(user);
                return StubServer.status(true, "").put("Title", "Viewed").put("PoiItems", goods == null ? new JSONArray() : goods)
                        .put("Paging", new JSONObject().put("PageIndex", 1).put("PageCount", 1));
            }
            case "/weshop/order/wsordernumber.json": {
                // OrderArea's states: unpaid, paid (unshipped), shipped, finished (unrated until
                // evaluated), cancelled (not counted)
                int[] counts = new int[STATES.length];
                JSONArray orders = server.area(OrderArea.class).listOf("Orders", user);
                for (int i = 0; i < orders.length(); i++) {
                    int state = orders.getJSONObject(i).getInt("State");
                    if (state < 3 || state == 3 && !orders.getJSONObject(i).has("Evaluation")) {
                        counts[state]++;
                    }
                }
                JSONObject answer = StubServer.status(true, "");
                for (int i = 0; i < STATES.length; i++) {
                    answer.put(STATES[i], counts[i]);
                }
                return answer;
            }
            default:
                return null;
        }
    }
}
