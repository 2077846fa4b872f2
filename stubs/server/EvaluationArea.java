// Stand-in for the server's picture upload, order evaluation and friend dynamics paths, with the
// dynamics and friends seeded from seed_evaluation.json; orders are OrderArea's.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class EvaluationArea implements StubServer.Area {
    private final StubServer server;
    private final JSONObject seed;
    /** id to {ID, Url, UserName} of every uploaded picture */
    private final JSONObject pictures = new JSONObject();
    private int nextPicture = 1;

    EvaluationArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        seed = StubServer.seed("seed_evaluation.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.equals("/api/PicUpload.json") && !path.equals("/weshop/order/WsOrderFinish.json")
                && !path.startsWith("/weshop/friend/")) {
            return null;
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Please log in first.");
        }
        String user = session.getString("UserName");
        switch (path) {
            case "/api/PicUpload.json":
                return upload(user, q.getOrDefault("Body", ""));
            case "/weshop/order/WsOrderFinish.json":
                return finish(user, q);
            case "/weshop/friend/WsFriendDynamic.json":
                return feed(user, number(q, "Page"), number(q, "PageSize"));
            case "/weshop/friend/WsDynamicPost.json":
                return publish(user, q);
            default:
                return null;
        }
    }

    private static int number(Map<String, String> q, String name) {
        String value = q.getOrDefault(name, "");
        return value.matches("\\d{1,6}") ? Integer.parseInt(value) : 0;
    }

    /** Keeps each file of a multipart body; an empty file is refused. */
    private JSONObject upload(String user, String body) throws JSONException {
        JSONArray stored = new JSONArray();
        String boundary = body.contains("\r\n") ? body.substring(0, body.indexOf("\r\n")) : "";
        for (String part : boundary.isEmpty() ? new String[0] : body.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("filename=")) {
                continue;
            }
            int size = part.length() - start - 6;
            if (size <= 0) {
                return StubServer.status(false, "The picture is empty.");
            }
            String id = String.valueOf(nextPicture++);
            JSONObject picture = new JSONObject().put("ID", id).put("Url", "/images/upload" + id + ".png").put("UserName", user);
            pictures.put(id, picture);
            stored.put(picture);
        }
        if (stored.length() == 0) {
            return StubServer.status(false, "No picture was sent.");
        }
        return StubServer.status(true, "").put("Pictures", stored);
    }

    /** The user's pictures of the ids ("1,2,"), or null when one is not the user's. */
    private JSONArray picturesOf(String user, String ids) throws JSONException {
        JSONArray list = new JSONArray();
        for (String id : ids.split(",")) {
            JSONObject picture = pictures.optJSONObject(id.trim());
            if (id.trim().isEmpty()) {
                continue;
            }
            if (picture == null || !picture.getString("UserName").equals(user)) {
                return null;
            }
            list.put(new JSONObject().put("ID", id.trim()).put("Url", picture.getString("Url")));
        }
        return list;
    }

    /** A received (shipped) order is rated and evaluated once; it is then finished. */
    private JSONObject finish(String user, Map<String, String> q) throws JSONException {
        JSONObject order = server.area(OrderArea.class).order(user, q.getOrDefault("OrderID", ""));
        if (order == null) {
            return StubServer.status(false, "No such order.");
        }
        if (order.has("Evaluation")) {
            return StubServer.status(false, "This order has been evaluated.");
        }
        if (order.getInt("State") != 2) {
            return StubServer.status(false, "Only a shipped order can be evaluated.");
        }
        int rating = number(q, "Rating");
        String text = q.getOrDefault("msg", "").trim();
        JSONArray list = picturesOf(user, q.getOrDefault("PicIds", ""));
        if (rating < 1 || rating > 5) {
            return StubServer.status(false, "Please rate the order from 1 to 5.");
        }
        if (text.isEmpty()) {
            return StubServer.status(false, "Please write your evaluation.");
        }
        if (list == null) {
            return StubServer.status(false, "No such picture.");
        }
        order.put("State", 3).put("Evaluation", new JSONObject().put("Rating", rating).put("Text", text).put("Pictures", list));
        return StubServer.status(true, "Thank you for your evaluation.");
    }

    /** The dynamics of the user and the user's friends, newest first, a page at a time. */
    private JSONObject feed(String user, int page, int pageSize) throws JSONException {
        JSONArray friends = seed.getJSONObject("Friends").optJSONArray(user), all = seed.getJSONArray("Dynamics");
        String circle = "," + user + "," + (friends == null ? "" : friends.join(",").replace("\"", "")) + ",";
        JSONArray shown = new JSONArray();
        int skip = Math.max(page - 1, 0) * pageSize;
        for (int i = all.length() - 1; i >= 0 && shown.length() < pageSize; i--) {
            if (circle.contains("," + all.getJSONObject(i).getString("UserName") + ",") && skip-- <= 0) {
                shown.put(all.getJSONObject(i));
            }
        }
        return StubServer.status(true, "").put("Dynamics", shown);
    }

    private JSONObject publish(String user, Map<String, String> q) throws JSONException {
        String text = q.getOrDefault("Content", "").trim();
        JSONArray list = picturesOf(user, q.getOrDefault("Pictures", ""));
        if (text.isEmpty()) {
            return StubServer.status(false, "Please write something to publish.");
        }
        if (list == null) {
            return StubServer.status(false, "No such picture.");
        }
        JSONArray all = seed.getJSONArray("Dynamics");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        all.put(new JSONObject().put("UserName", user).put("Time", time).put("Content", text)
                .put("Likes", 0).put("Comments", 0).put("Pictures", list));
        return StubServer.status(true, "Published.").put("Comment", new JSONObject().put("ID", all.length())
                .put("UserName", user).put("Content", text).put("SendTime", time));
    }
}
