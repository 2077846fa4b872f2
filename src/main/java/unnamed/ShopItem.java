package unnamed;

import java.io.Serializable;

/**
 * One goods item of a shop list: its title and the action that opens it.
 */
public final class ShopItem implements Serializable {
    public String title;
    public ActionItem action;

    ShopItem(JsonNode node) {
        title = node.getString("Title");
        action = new ActionItem(node.getObject("Action"));
    }
}
