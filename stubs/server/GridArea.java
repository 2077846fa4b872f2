// Stand-in for the server's list pages of grids, image-text grids and galleries: a list's tabs and
// one page of its items (filtered by the request's category) or photos (of the requested album),
// as many a page as the list says (else the seed's PageSize).
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class GridArea implements StubServer.Area {
    private final JSONObject lists;
    private final int pageSize;

    GridArea(StubServer server) throws IOException, JSONException {
        JSONObject seed = StubServer.seed("seed_grid.json");
        lists = seed.getJSONObject("Lists");
        pageSize = seed.getInt("PageSize");
        server.addGroups(new JSONArray().put(seed.getJSONObject("HomeGroup")));
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.equals("/list/ListPage.json")) {
            return null;
        }
        JSONObject list = lists.optJSONObject(q.getOrDefault("SourceID", ""));
        if (list == null) {
            return StubServer.status(false, "This list does not exist.");
        }
        int pageSize = list.optInt("PageSize", this.pageSize);
        String param = q.getOrDefault("Param", ""), keyword = q.getOrDefault("Keyword", "");
        JSONArray items = new JSONArray(), photos = new JSONArray();
        JSONArray all = list.optJSONArray("Items");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ((param.isEmpty() || param.equals(item.getString("Category"))) && item.getString("Title").contains(keyword)) {
                items.put(item);
            }
        }
        all = list.optJSONArray("Photos");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (param.equals(all.getJSONObject(i).getString("Album"))) {
                photos.put(all.getJSONObject(i));
            }
        }
        JSONArray shown = items.length() > 0 ? items : photos;
        int page = Integer.parseInt(q.getOrDefault("Page", "1"));
        int pageCount = Math.max(1, (shown.length() + pageSize - 1) / pageSize);
        if (page < 1 || page > pageCount) {
            return StubServer.status(false, "There is no page " + page + ".");
        }
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, shown.length()); i++) {
            slice.put(shown.get(i));
        }
        return StubServer.status(true, "").put("Tabs", list.getJSONArray("Tabs"))
                .put(shown == items ? "Items" : "Photos", slice)
                .put("Paging", new JSONObject().put("PageIndex", page).put("PageCount", pageCount));
    }
}
