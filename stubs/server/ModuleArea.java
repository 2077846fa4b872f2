// Stand-in for the server's module pages: each page's blocks (or HTML) by module id, its visits
// counted, its list items chosen by a Tag parameter. Seeded from seed_module.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ModuleArea implements StubServer.Area {
    /** The area of the server started last; tests take pages away from its Pages. */
    public static ModuleArea last;
    public final JSONObject seed;
    /** Visits of each module page, by its id. */
    private final Map<String, Integer> visits = new HashMap<>();

    ModuleArea(StubServer server) throws IOException, JSONException {
        seed = StubServer.seed("seed_module.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
        last = this;
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.equals("/module/ModulePage.json")) {
            return null;
        }
        String id = q.getOrDefault("ModuleID", "");
        JSONObject page = seed.getJSONObject("Pages").optJSONObject(id);
        if (page == null) {
            JSONObject answer = StubServer.status(false, "No module page " + id + ".");
            answer.getJSONObject("StatusInfo").put("Actions", seed.getJSONArray("MissingActions"))
                    .put("NoReload", q.containsKey("NoReload"));
            return answer;
        }
        int count = visits.merge(id, 1, Integer::sum);
        JSONObject answer = new JSONObject(page.toString());
        String tag = q.getOrDefault("Tag", "");
        JSONArray modules = answer.optJSONArray("Modules");
        for (int i = 0; modules != null && i < modules.length(); i++) {
            JSONObject module = modules.getJSONObject(i);
            module.put("Text", module.optString("Text").replace("{visits}", String.valueOf(count)));
            JSONArray items = module.optJSONArray("Items");
            if (!tag.isEmpty() && items != null) {
                JSONArray kept = new JSONArray();
                for (int j = 0; j < items.length(); j++) {
                    if (items.getJSONObject(j).optString("Tags").contains(tag)) {
                        kept.put(items.getJSONObject(j));
                    }
                }
                module.put("Items", kept);
            }
        }
        return answer.put("StatusInfo", StubServer.status(true, "").getJSONObject("StatusInfo"));
    }
}
