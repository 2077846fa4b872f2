package unnamed;

/**
 * One place of a list: its title, description, image and the item it opens.
 */
public final class PoiItem {
    public final String id;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final ActionItem action;

    PoiItem(JsonNode node) {
        id = node.getString("ID");
        title = node.getString("Title");
        description = node.getString("Description");
        imageUrl = node.getString("ImageUrl");
        action = new ActionItem(node.getObject("Action"));
    }
}
