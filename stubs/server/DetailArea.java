// Stand-in for the server's detail pages: a content item's commodity, feed or person detail (their
// views counted), and the pages of a feed's list. Seeded from seed_detail.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class DetailArea implements StubServer.Area {
    private final JSONObject seed;
    private final Map<String, Integer> views = new HashMap<>();

    DetailArea(StubServer server) throws IOException, JSONException {
        seed = StubServer.seed("seed_detail.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        switch (path) {
            case "/content/ContentShow.json":
                // other content is the content area's
                return detail(q.getOrDefault("SourceID", ""));
            case "/content/DetailList.json":
                return list(q.getOrDefault("WeiboID", ""), Integer.parseInt(q.getOrDefault("Page", "1")));
            default:
                return null;
        }
    }

    /** The detail of the id, with its views counted; null when it is no detail. */
    private JSONObject detail(String id) throws JSONException {
        JSONObject detail = seed.getJSONObject("Details").optJSONObject(id);
        if (detail == null) {
            return null;
        }
        int count = views.merge(id, 1, Integer::sum);
        JSONObject answer = new JSONObject(detail.toString())
                .put("StatusInfo", StubServer.status(true, "").getJSONObject("StatusInfo"));
        answer.remove("Comments");
        answer.remove("Closed");
        if (answer.has("Detail") && answer.getJSONObject("Detail").has("Product")) {
            answer.getJSONObject("Detail").getJSONObject("Product").put("Notice", "Viewed " + count + " times");
        }
        return answer;
    }

    /** A page (from 1) of a feed's comments; a page past the last is empty. */
    private JSONObject list(String id, int page) throws JSONException {
        JSONObject feed = seed.getJSONObject("Details").optJSONObject(id);
        if (feed == null || !feed.has("Comments") || page < 1) {
            return StubServer.status(false, "No such list.");
        }
        if (feed.optBoolean("CommentsClosed")) {
            JSONObject answer = StubServer.status(false, feed.getJSONObject("Closed").getString("Message"));
            answer.getJSONObject("StatusInfo").put("Actions", feed.getJSONObject("Closed").getJSONArray("Actions"))
                    .put("NoReload", true);
            return answer;
        }
        JSONArray comments = feed.getJSONArray("Comments");
        int size = seed.getInt("PageSize");
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, comments.length()); i++) {
            items.put(comments.getJSONObject(i));
        }
        JSONObject itemList = new JSONObject().put("Items", items);
        if (page * size < comments.length()) {
            itemList.put("More", String.valueOf(page + 1));
        }
        return StubServer.status(true, "").put("Data", new JSONObject().put("ItemList", itemList))
                .put("Paging", new JSONObject().put("CurrentPage", page));
    }
}
