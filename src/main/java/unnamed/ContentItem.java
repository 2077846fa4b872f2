/*
 * Parses one block item: its texts, image address, focus flag, the nested Action, and a cover that
 * may be absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * One item of a module page's block: what it shows and the action a tap opens.
 */
public final class ContentItem implements Serializable {
    public final String title;
    public final String summary;
    public final String date;
    public final String imageUrl;
    /** A text cell shown in the highlight colour. */
    public final boolean focus;
    public final ActionItem action;
    /** The picture that stands for the item, when it has one (null otherwise). */
    public final Cover cover;

    ContentItem(JsonNode node) {
        title = node.getString("Title");
        summary = node.getString("Summary");
        date = node.getString("Date");
        imageUrl = node.getString("ImageUrl");
        focus = node.getBoolean("Focus");
        action = new ActionItem(node.getObject("Action"));
        // When the Cover value reads as an empty string the item has no cover; otherwise only the
        // cover's Url is kept.
        cover = node.getString("Cover").equals("") ? null : new Cover(node.getObject("Cover").getString("Url"));
    }

    /**
     * Serializable like the item, so an item with a cover can be serialized whole.
     */
    public static final class Cover implements Serializable {
        public final String url;

        Cover(String url) {
            this.url = url;
        }
    }
}
