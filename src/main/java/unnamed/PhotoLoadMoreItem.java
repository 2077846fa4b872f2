/*
 * Parses an empty JSON object, so it carries no title, image or action of its own.
 */
package unnamed;

/** The last thumbnail of a gallery while more pages are to come. */
public final class PhotoLoadMoreItem extends PhotoItem {
    public PhotoLoadMoreItem() {
        super(new JsonNode(new org.json.JSONObject()));
    }
}
