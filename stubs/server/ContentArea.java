// Stand-in for the server's content paths: content pages of the app's items (with their views
// counted), and the image pages of the image viewer: any image the server's data names. Seeded
// from seed_content.json.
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
    /** The server's data, of all its seeds: what names the images. */
    private final JSONArray data = new JSONArray();

    ContentArea(StubServer server) throws IOException, JSONException {
        seed = StubServer.seed("seed_content.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
        String[] names = new java.io.File("stubs/server").list((dir, name) -> name.matches("seed.*\\.json"));
        java.util.Arrays.sort(names);
        for (String name : names) {
            data.put(StubServer.seed(name));
        }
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
        JSONObject image = naming(data, sourceId);
        if (image != null) {
            return StubServer.status(true, "").put("Title", image.getString("Title"))
                    .put("Description", image.optString("Description"));
        }
        return StubServer.status(false, "No such image.");
    }

    /** The titled entry of the data whose SourceID or ImageUrl is the image, or null. */
    private static JSONObject naming(Object node, String image) throws JSONException {
        if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                JSONObject found = naming(((JSONArray) node).get(i), image);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof JSONObject) {
            JSONObject entry = (JSONObject) node;
            if (entry.has("Title") && (image.equals(entry.optString("SourceID")) || image.equals(entry.optString("ImageUrl")))) {
                return entry;
            }
            return naming(entry.toJSONArray(entry.names()), image);
        }
        return null;
    }
}
