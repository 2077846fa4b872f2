/*
 * Reads a thumbnail's image url and text, and gets its action through DetailData.action under the
 * Action key. ThumbClickListener tests that action for null before launching it.
 */
package unnamed;

import java.io.Serializable;

/** A thumbnail of a commodity detail: its image, text and the item it opens. */
public final class ThumbItem implements Serializable {
    public final String imageUrl;
    public final String text;
    public final ActionItem action;

    ThumbItem(JsonNode node) {
        imageUrl = node.getString("ImageUrl");
        text = node.getString("Text");
        action = DetailData.action(node, "Action");
    }
}
