package unnamed;

/**
 * One photo of a list: its title and image.
 */
public final class PhotoItem {
    public final String title;
    public final String imageUrl;

    PhotoItem(JsonNode node) {
        title = node.getString("Title");
        imageUrl = node.getString("ImageUrl");
    }
}
