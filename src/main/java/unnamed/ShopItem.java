/*
 * Builds a goods item from a JsonNode: its title and action, every image's Url in list order, the
 * price text, and an optional description.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods item of a shop list: its title and the action that opens it.
 */
public final class ShopItem implements Serializable {
    public String title;
    public ActionItem action;
    public final ArrayList<String> images = new ArrayList<String>();
    public Text price;
    /** Null when the item has none. */
    public final Text description;

    /** A text the server sends as an object. */
    public static final class Text implements Serializable {
        private final String text;

        Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    ShopItem(JsonNode node) {
        title = node.getString("Title");
        action = new ActionItem(node.getObject("Action"));
        for (JsonNode image : node.getList("Images")) {
            images.add(image.getString("Url"));
        }
        price = new Text(node.getObject("Price").getString("Text"));
        // An empty Description string becomes null, so callers test description for null rather
        // than for an empty text. The key is read twice: once for the test and once for the value.
        description = node.getString("Description").equals("") ? null : new Text(node.getString("Description"));
    }
}
