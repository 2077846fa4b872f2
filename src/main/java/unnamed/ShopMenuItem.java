/*
 * Reads a menu entry's title and builds its ActionItem from the Action object.
 */
package unnamed;

/**
 * An entry of a shop's menu and the action it opens.
 */
public final class ShopMenuItem {
    public final String title;
    public final ActionItem action;

    ShopMenuItem(JsonNode node) {
        title = node.getString("Title");
        action = new ActionItem(node.getObject("Action"));
    }
}
