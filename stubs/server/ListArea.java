// Stand-in for the server's list paths: list pages of places and photos (rows can be removed),
// goods lists by category, the action form (posts checked against their tokens, votes counted)
// and the prizes a shake draws. Seeded from seed_list.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class ListArea implements StubServer.Area {
    private final JSONObject seed;
    private final int pageSize;
    /** Each list's rows, by its id. */
    private final Map<String, JSONArray> lists = new HashMap<>();
    /** Form tokens given out and not yet used. */
    private final Set<String> tokens = new HashSet<>();
    /** Votes of each form's option, by form id and option name. */
    private final Map<String, Integer> votes = new HashMap<>();
    private int nextToken;
    private int nextPost = 100;
    private int nextPrize;

    ListArea(StubServer server) throws IOException, JSONException {
        seed = StubServer.seed("seed_list.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
        pageSize = seed.getInt("PageSize");
        JSONObject seedLists = seed.getJSONObject("Lists");
        for (Iterator<String> it = seedLists.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject list = seedLists.getJSONObject(id);
            JSONArray names = list.getJSONArray("Names"), rows = new JSONArray();
            for (int i = 0; i < names.length(); i++) {
                JSONObject row = new JSONObject().put("ID", String.valueOf(i + 1)).put("Title", names.getString(i))
                        .put("ImageUrl", "/images/" + id + (i + 1) + ".png");
                if (list.getString("Kind").equals("Poi")) {
                    row.put("Description", list.getString("Description")).put("Action", new JSONObject()
                            .put("Title", names.getString(i)).put("ActionID", 20)
                            .put("SourceID", "http://127.0.0.1:18765/pages/" + id + (i + 1) + ".html"));
                }
                rows.put(row);
            }
            lists.put(id, rows);
        }
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        switch (path) {
            case "/list/List.json":
                return list(q);
            case "/list/ListRemove.json":
                return remove(q.getOrDefault("SourceID", ""), q.getOrDefault("ItemID", ""));
            case "/shop/ItemList.json":
                return goods(q);
            case "/action/Form.json":
                return form(q, session);
            case "/action/Shake.json":
                return shake();
            default:
                return null;
        }
    }

    /** One page of the list's rows whose title holds the keyword. */
    private JSONObject list(Map<String, String> q) throws JSONException {
        String id = q.getOrDefault("SourceID", "");
        JSONArray rows = lists.get(id);
        if (rows == null) {
            return StubServer.status(false, "No such list.");
        }
        JSONObject list = seed.getJSONObject("Lists").getJSONObject(id);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("Title").contains(q.getOrDefault("Keyword", ""))) {
                found.put(rows.getJSONObject(i));
            }
        }
        int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
        return page(found, q, size > 0 ? size : pageSize, list.getString("Kind") + "Items")
                .put("Title", list.getString("Title"));
    }

    private JSONObject remove(String listId, String itemId) throws JSONException {
        JSONArray rows = lists.get(listId);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("ID").equals(itemId)) {
                rows.remove(i);
                return StubServer.status(true, "Removed.");
            }
        }
        return StubServer.status(false, "No such item.");
    }

    private JSONObject goods(Map<String, String> q) throws JSONException {
        JSONArray category = seed.getJSONObject("Categories").optJSONArray(q.getOrDefault("CategoryID", ""));
        if (category == null) {
            return StubServer.status(false, "No such category.");
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < category.length(); i++) {
            String title = category.getJSONArray(i).getString(0);
            items.put(new JSONObject().put("Title", title).put("Description", category.getJSONArray(i).getString(1))
                    .put("Images", new JSONArray().put(new JSONObject().put("Url", "/images/goods" + (i + 1) + ".png")))
                    .put("Action", new JSONObject().put("Title", title).put("ActionID", 20)
                            .put("SourceID", "http://127.0.0.1:18765/goods/" + (i + 1) + ".html")));
        }
        return page(items, q, Integer.parseInt(q.getOrDefault("PageSize", "20")), "Items");
    }

    /** The rows of the asked page (PageIndex, from 1) under the key, with the paging part. */
    private static JSONObject page(JSONArray rows, Map<String, String> q, int size, String key) throws JSONException {
        int index = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
        int count = Math.max(1, (rows.length() + size - 1) / size);
        if (index < 1 || index > count) {
            return StubServer.status(false, "No such page.");
        }
        JSONArray shown = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(rows.length(), index * size); i++) {
            shown.put(rows.get(i));
        }
        return StubServer.status(true, "").put(key, shown)
                .put("Paging", new JSONObject().put("PageIndex", index).put("PageCount", count));
    }

    /** The form with a fresh token; type 1 posts it first, and a failed post says why. */
    private JSONObject form(Map<String, String> q, JSONObject session) throws JSONException {
        String id = q.getOrDefault("FormID", "");
        JSONObject form = seed.getJSONObject("Forms").optJSONObject(id);
        if (form == null) {
            return StubServer.status(false, "No such form.");
        }
        String message = "";
        if ("1".equals(q.get("Type"))) {
            JSONObject failure = post(id, form, q, session);
            if (failure != null) {
                return failure.put("Token", token());
            }
            message = "Thanks, your post is in.";
        }
        JSONArray options = new JSONArray(), groups = new JSONArray(), posts = form.getJSONArray("Posts");
        for (int i = 0; i < form.getJSONArray("Options").length(); i++) {
            JSONObject option = new JSONObject(form.getJSONArray("Options").getJSONObject(i).toString());
            options.put(option.put("Title", option.getString("Title") + " (" + votes.getOrDefault(id + option.getString("Name"), 0) + ")"));
        }
        for (int i = posts.length() - 1; i >= 0; i--) {
            JSONObject post = posts.getJSONObject(i);
            groups.put(new JSONObject().put("ID", post.getInt("ID")).put("Title", post.getString("User") + ": " + post.getString("Text"))
                    .put("Items", new JSONArray().put(new JSONObject().put("Title", post.getString("User"))
                            .put("SourceID", String.valueOf(post.getInt("ID"))))));
        }
        return StubServer.status(true, "").put("Title", form.getString("Title") + " (" + posts.length() + " posts)")
                .put("Message", message).put("Token", token()).put("HasInput", true).put("Options", options)
                .put("Images", form.getJSONArray("Images")).put("Groups", groups);
    }

    /** Stores a post, or the failure that stops it. */
    private JSONObject post(String id, JSONObject form, Map<String, String> q, JSONObject session) throws JSONException {
        if (!tokens.remove(q.getOrDefault("Token", ""))) {
            return StubServer.status(false, "This form has expired; send it again.");
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            JSONObject answer = StubServer.status(false, "Log in to post.");
            answer.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(seed.getJSONObject("LogIn")))
                    .put("LastPage", true);
            return answer;
        }
        String comment = q.getOrDefault("Comment", "").trim();
        JSONArray options = form.getJSONArray("Options"), chosen = new JSONArray();
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).getString("Value").equals(q.get(options.getJSONObject(i).getString("Name")))) {
                chosen.put(options.getJSONObject(i).getString("Name"));
            }
        }
        if (comment.isEmpty() && chosen.length() == 0) {
            return StubServer.status(false, "Choose a topic or write a comment.");
        }
        if (comment.length() > 140) {
            return StubServer.status(false, "A comment has at most 140 characters.");
        }
        JSONArray posts = form.getJSONArray("Posts");
        String reply = q.getOrDefault("ReplyID", "");
        boolean found = reply.isEmpty();
        for (int i = 0; i < posts.length(); i++) {
            found |= String.valueOf(posts.getJSONObject(i).getInt("ID")).equals(reply);
        }
        if (!found) {
            return StubServer.status(false, "No such post.");
        }
        for (int i = 0; i < chosen.length(); i++) {
            votes.merge(id + chosen.getString(i), 1, Integer::sum);
        }
        if (!comment.isEmpty()) {
            posts.put(new JSONObject().put("ID", nextPost++).put("User", session.getString("UserName")).put("Text", comment));
        }
        return null;
    }

    private String token() {
        String token = "t" + (++nextToken);
        tokens.add(token);
        return token;
    }

    /** The next prize still in stock, in turn; none when all are gone. */
    private JSONObject shake() throws JSONException {
        JSONArray prizes = seed.getJSONArray("Prizes");
        for (int k = 0; k < prizes.length(); k++) {
            int index = (nextPrize + k) % prizes.length();
            JSONObject prize = prizes.getJSONObject(index);
            if (prize.getInt("Stock") > 0) {
                prize.put("Stock", prize.getInt("Stock") - 1);
                nextPrize = index + 1;
                return StubServer.status(true, "").put("Title", prize.getString("Title"))
                        .put("Message", prize.getString("Message")).put("ImageUrl", prize.getString("ImageUrl"))
                        .put("Actions", new JSONArray().put(prize.getJSONObject("Action")));
            }
        }
        return StubServer.status(false, "No more prizes today.");
    }
}
