package unnamed;

/**
 * A picture stored on the server: its id and address.
 */
public final class PictureInfo {
    public final String id;
    public final String url;

    PictureInfo(JsonNode node) {
        id = node.getString("ID");
        url = node.getString("Url");
    }
}
