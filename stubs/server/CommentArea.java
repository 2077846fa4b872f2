// Stand-in for the comment paths of the app's server: lists of a shop's or an item's comments,
// posting, replying, deleting one's own, and approving a comment once per user.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommentArea implements StubServer.Area {
    private final JSONArray shops;
    /** item id to shop id */
    private final JSONObject items;
    /** user name to user id */
    private final JSONObject userIds;
    /** every comment, oldest first: {ID, ItemID, UserID, UserName, VipLevel, Content, SendTime, Images, Approvers} */
    private final List<JSONObject> comments = new ArrayList<>();
    private int lastId;

    CommentArea(StubServer server) throws IOException, JSONException {
        JSONObject seed = StubServer.seed("seed_comments.json");
        shops = seed.getJSONArray("Shops");
        items = seed.getJSONObject("Items");
        userIds = seed.getJSONObject("UserIDs");
        JSONArray list = seed.getJSONArray("Comments");
        for (int i = 0; i < list.length(); i++) {
            comments.add(list.getJSONObject(i));
            lastId = Math.max(lastId, list.getJSONObject(i).getInt("ID"));
        }
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        String user = session != null && session.getBoolean("LoggedIn") ? session.getString("UserName") : null;
        switch (path) {
            case "/weshop/comment/WsCommentList.json":
                return list(q, user, "ShopID");
            case "/weshop/item/WsCommentList.json":
                return list(q, user, "ItemID");
            case "/weshop/comment/WsCommentPost.json":
                return post(q, user);
            case "/weshop/comment/WsCommentDelete.json":
                return delete(number(q, "CommentID"), user);
            case "/weshop/item/WsCommentApproval.json":
                return approve(number(q, "commentId"), user);
            default:
                return null;
        }
    }

    private static long number(Map<String, String> q, String name) {
        try {
            return Long.parseLong(q.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private long shopOf(JSONObject comment) throws JSONException {
        return items.getLong(String.valueOf(comment.getLong("ItemID")));
    }

    private JSONObject find(long id) throws JSONException {
        for (JSONObject comment : comments) {
            if (comment.getLong("ID") == id) {
                return comment;
            }
        }
        return null;
    }

    /** One page of a shop's or an item's comments, newest first unless Order=old; self=1 keeps the user's own. */
    private JSONObject list(Map<String, String> q, String user, String key) throws JSONException {
        long id = number(q, key);
        boolean shop = key.equals("ShopID");
        if (shop ? !contains(shops, String.valueOf(id)) : !items.has(String.valueOf(id))) {
            return StubServer.status(false, shop ? "No such shop." : "No such item.");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject comment : comments) {
            boolean mine = user != null && user.equals(comment.getString("UserName"));
            if ((shop ? shopOf(comment) : comment.getLong("ItemID")) == id && (!"1".equals(q.get("self")) || mine)) {
                found.add(comment);
            }
        }
        if (!"old".equals(q.get("Order"))) {
            java.util.Collections.reverse(found);
        }
        int size = (int) Math.max(number(q, "PageSize"), 1);
        int index = (int) Math.max(number(q, "PageIndex"), 1);
        int count = Math.max((found.size() + size - 1) / size, 1);
        JSONArray page = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, found.size()); i++) {
            page.put(view(found.get(i), user));
        }
        return StubServer.status(true, "").put("Comments", page)
                .put("Paging", new JSONObject().put("PageIndex", index).put("PageCount", count));
    }

    /** A comment as the reader sees it. */
    private static JSONObject view(JSONObject comment, String user) throws JSONException {
        JSONArray images = new JSONArray();
        JSONArray urls = comment.optJSONArray("Images");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            images.put(new JSONObject().put("Url", urls.getString(i)));
        }
        JSONArray approvers = comment.optJSONArray("Approvers");
        return new JSONObject().put("ID", comment.getLong("ID")).put("UserID", comment.getLong("UserID"))
                .put("TargetID", comment.getLong("UserID")).put("UserName", comment.getString("UserName"))
                .put("AvatarUrl", "/images/avatar_" + comment.getString("UserName") + ".png")
                .put("SendTime", comment.getString("SendTime")).put("Content", comment.getString("Content"))
                .put("VipLevel", comment.getInt("VipLevel")).put("Images", images)
                .put("Deletable", comment.getString("UserName").equals(user))
                .put("ApprovalCount", approvers == null ? 0 : approvers.length());
    }

    private JSONObject post(Map<String, String> q, String user) throws JSONException {
        if (user == null) {
            return StubServer.status(false, "Please log in first.");
        }
        String content = q.getOrDefault("Content", "").trim();
        String item = String.valueOf(number(q, "ItemID"));
        if (content.isEmpty()) {
            return StubServer.status(false, "The comment is empty.");
        }
        if (!items.has(item) || items.getLong(item) != number(q, "ShopID")) {
            return StubServer.status(false, "No such item.");
        }
        long replyId = number(q, "ReplyID");
        JSONObject replied = replyId > 0 ? find(replyId) : null;
        if (replyId > 0 && (replied == null || replied.getLong("UserID") != number(q, "ReplyUID"))) {
            return StubServer.status(false, "The comment you reply to is gone.");
        }
        JSONObject comment = new JSONObject().put("ID", ++lastId).put("ItemID", Long.parseLong(item))
                .put("UserID", userIds.optLong(user)).put("UserName", user).put("VipLevel", 0)
                .put("Content", content)
                .put("SendTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        comments.add(comment);
        return StubServer.status(true, "Posted.").put("Comment", view(comment, user));
    }

    private JSONObject delete(long id, String user) throws JSONException {
        JSONObject comment = find(id);
        if (user == null || comment == null) {
            return StubServer.status(false, user == null ? "Please log in first." : "No such comment.");
        }
        if (!comment.getString("UserName").equals(user)) {
            return StubServer.status(false, "You can only delete your own comments.");
        }
        comments.remove(comment);
        return StubServer.status(true, "Deleted.");
    }

    private JSONObject approve(long id, String user) throws JSONException {
        JSONObject comment = find(id);
        if (user == null || comment == null) {
            return StubServer.status(false, user == null ? "Please log in first." : "No such comment.");
        }
        if (!comment.has("Approvers")) {
            comment.put("Approvers", new JSONArray());
        }
        if (contains(comment.getJSONArray("Approvers"), user)) {
            return StubServer.status(false, "You have already found this useful.");
        }
        comment.getJSONArray("Approvers").put(user);
        return StubServer.status(true, "Thanks for your vote.");
    }
}
