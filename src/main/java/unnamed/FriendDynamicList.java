/*
 * Parses a server answer into its status and a list of entries, keeping the order of the Dynamics
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the dynamics of the user and the user's friends, newest first.
 */
public final class FriendDynamicList implements Serializable {
    public final ApiResult2 status;
    /**
     * Filled once in the constructor; FriendDynamicAdapter hands this same list to its base
     * adapter.
     */
    public final ArrayList<Entry> entries = new ArrayList<Entry>();

    /** One dynamic: who wrote it and when, its text and pictures, its likes and comments. */
    public static final class Entry implements Serializable {
        public String userName;
        public String avatarUrl;
        public String time;
        public String content;
        public int likes;
        public int comments;
        public final ArrayList<String> pictures = new ArrayList<String>();
    }

    FriendDynamicList(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        // Each item of Dynamics becomes one Entry. Each item of its Pictures adds its Url in
        // order, so an entry with two pictures gets a two-element list.
        for (JsonNode item : node.getList("Dynamics")) {
            Entry entry = new Entry();
            entry.userName = item.getString("UserName");
            entry.avatarUrl = item.getString("AvatarUrl");
            entry.time = item.getString("Time");
            entry.content = item.getString("Content");
            entry.likes = item.getInt("Likes");
            entry.comments = item.getInt("Comments");
            for (JsonNode picture : item.getList("Pictures")) {
                entry.pictures.add(picture.getString("Url"));
            }
            entries.add(entry);
        }
    }
}
