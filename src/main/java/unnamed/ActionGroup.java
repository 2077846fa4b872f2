/*
 * Parsed from a JSON node: ID, Title, and each entry of the Items array as an ActionItem, kept in
 * order. Being Serializable, a group can be put into an Intent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of items that opens as one page with a tab for each item.
 */
public final class ActionGroup implements Serializable {
    public int id;
    public String title;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    ActionGroup(JsonNode node) {
        id = node.getInt("ID");
        title = node.getString("Title");
        for (JsonNode item : node.getList("Items")) {
            items.add(new ActionItem(item));
        }
    }
}
