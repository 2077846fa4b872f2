package unnamed;

import java.util.ArrayList;

/**
 * One goods item: its images, title, description and the item that opens it.
 */
public final class ShopItem {
    /** A text of the item. */
    public static final class Text {
        private final String text;

        Text(String text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    public final ArrayList<String> images = new ArrayList<String>();
    public final String title;
    /** Null when the item has none. */
    public final Text description;
    public final ActionItem action;

    ShopItem(JsonNode node) {
        for (JsonNode image : node.getList("Images")) {
            images.add(image.getString("Url"));
        }
        title = node.getString("Title");
        description = node.getString("Description").equals("") ? null : new Text(node.getString("Description"));
        action = new ActionItem(node.getObject("Action"));
    }
}
