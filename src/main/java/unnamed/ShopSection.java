/*
 * Parses a section: the Items list goes to data and the More list goes to group.items, each in
 * answer order. The two lists stay separate even when they hold the same goods.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of the user's page: its title, the goods it shows (data) and the group whose first
 * item opens the whole list.
 */
public final class ShopSection implements Serializable {
    /**
     * Not final, unlike the two lists, so the title can be changed after parsing.
     */
    public String title;
    public final ArrayList<ShopItem> data = new ArrayList<ShopItem>();
    public final Group group = new Group();

    /** The items behind the section's title. */
    public static final class Group implements Serializable {
        public final ArrayList<ShopItem> items = new ArrayList<ShopItem>();
    }

    ShopSection(JsonNode node) {
        title = node.getString("Title");
        for (JsonNode item : node.getList("Items")) {
            data.add(new ShopItem(item));
        }
        for (JsonNode item : node.getList("More")) {
            group.items.add(new ShopItem(item));
        }
    }
}
