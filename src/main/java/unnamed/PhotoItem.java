/*
 * Reads a photo's title, image URL and action parameter from a node; list() builds one PhotoItem
 * for each element of the named array, in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A photo of a list page; its actionParam names what a tap on it shows (an album's photos).
 */
public class PhotoItem {
    public String title;
    public String imageUrl;
    public String actionParam;

    PhotoItem(JsonNode node) {
        title = node.getString("Title");
        imageUrl = node.getString("ImageUrl");
        actionParam = node.getString("ActionParam");
    }

    static ArrayList<PhotoItem> list(JsonNode node, String name) {
        ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
        for (JsonNode item : node.getList(name)) {
            list.add(new PhotoItem(item));
        }
        return list;
    }
}
