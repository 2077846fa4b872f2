/*
 * Parses one comment from a JSON node: its ids, name, avatar, time, text, VIP level, whether it
 * can be deleted, its approval count and its picture addresses.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One comment of a list: who wrote it and when, its text and pictures, and what the reader may do
 * with it.
 */
public final class Comment {
    public long commentId;
    public long userId;
    /** The user a reply to this comment goes to. */
    public long targetId;
    public String name;
    public String avatarUrl;
    public String sendTime;
    public String content;
    public int vipLevel;
    public boolean deletable;
    public int approvalCount;
    /** Picture addresses. */
    public ArrayList<String> images = new ArrayList<String>();

    Comment(JsonNode node) {
        // The ids are read with getInt and widened to long.
        commentId = node.getInt("ID");
        userId = node.getInt("UserID");
        targetId = node.getInt("TargetID");
        name = node.getString("UserName");
        avatarUrl = node.getString("AvatarUrl");
        sendTime = node.getString("SendTime");
        content = node.getString("Content");
        vipLevel = node.getInt("VipLevel");
        deletable = node.getBoolean("Deletable");
        approvalCount = node.getInt("ApprovalCount");
        // Only each image's Url is kept, in the server's order.
        for (JsonNode image : node.getList("Images")) {
            images.add(image.getString("Url"));
        }
    }
}
