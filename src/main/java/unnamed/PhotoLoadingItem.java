/*
 * Parses an empty JSON object, so it carries no photo data of its own.
 */
package unnamed;

/** The last cell of a photo grid while more pages are to come. */
public final class PhotoLoadingItem extends PhotoItem {
    public PhotoLoadingItem() {
        super(new JsonNode(new org.json.JSONObject()));
    }
}
