// Stand-in for the server's content paths: content pages of the app's items (with their views
// counted), and the image pages of the image viewer. Seeded from seed_content.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class ContentArea implements StubServer.Area {
    private final JSONObject seed;
    /** Views of each content page, by its id. */
    private final Map<String, Integer> views = new HashMap<>();

    ContentArea(StubServer server) throws IOException, JSONException {
        seed = StubServer.seed("seed_content.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        switch (path) {
            case "/content/ContentShow.json":
                return content(q);
            case "/content/ImageView.json":
                return image(q.getOrDefault("SourceID", ""));
            default:
                return null;
        }
    }

    /** The page of the linked content (Url) or else of the item (SourceID), at its section. */
    private JSONObject content(Map<String, String> q) throws JSONException {
        String id = q.getOrDefault("Url", "").isEmpty() ? q.getOrDefault("SourceID", "") : q.get("Url");
        JSONObject article = seed.getJSONObject("Articles").optJSONObject(id);
        if (article == null) {
            JSONObject missing = seed.getJSONObject("Missing");
            JSONObject answer = StubServer.status(false, missing.getString("Message"));
            answer.getJSONObject("StatusInfo").put("Actions", missing.getJSONArray("Actions"))
                    .put("NoReload", missing.getBoolean("NoReload"));
            return answer;
        }
        String nav = q.getOrDefault("NavID", "").isEmpty() ? "1" : q.get("NavID");
        String html = article.getJSONObject("Navs").optString(nav, null);
        if (html == null || !"1".equals(q.getOrDefault("Page", "1"))) {
            return StubServer.status(false, "No such page.");
        }
        if ("0".equals(q.getOrDefault("NoOptimize", "0"))) {
            // optimised for the screen: no inline styles, no image wider than the given width
            html = html.replaceAll(" style=\"[^\"]*\"", "");
            int width = Integer.parseInt(q.getOrDefault("Width", "0"));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("width=\"(\\d+)\"").matcher(html);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(out, "width=\"" + Math.min(Integer.parseInt(m.group(1)), width) + "\"");
            }
            html = m.appendTail(out).toString();
        }
        int count = views.merge(id, 1, Integer::sum);
        return StubServer.status(true, "").put("Title", article.getString("Title"))
                .put("OrgURL", article.getString("OrgURL")).put("Actions", article.getJSONArray("Actions"))
                .put("Html", html + "<p>Read " + count + " times</p>");
    }

    private JSONObject image(String sourceId) throws JSONException {
        JSONArray images = seed.getJSONArray("Images");
        for (int i = 0; i < images.length(); i++) {
            if (images.getJSONObject(i).getString("SourceID").equals(sourceId)) {
                return StubServer.status(true, "").put("Title", images.getJSONObject(i).getString("Title"))
                        .put("Description", images.getJSONObject(i).getString("Description"));
            }
        }
        return StubServer.status(false, "No such image.");
    }
}
