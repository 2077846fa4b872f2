/*
 * Reads the picture's ID from its node as a string.
 */
package unnamed;

/**
 * A picture stored on the server: its id.
 */
public final class PictureInfo {
    public final String id;

    PictureInfo(JsonNode node) {
        id = node.getString("ID");
    }
}
