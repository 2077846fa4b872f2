/*
 * Holds one list row read from a JSON node, its UserName and Text fields, set once and kept final.
 */
package unnamed;

import java.io.Serializable;

/** A row of a feed's list: who wrote it and what. */
public final class DetailItem implements Serializable {
    public final String userName;
    public final String text;

    DetailItem(JsonNode node) {
        userName = node.getString("UserName");
        text = node.getString("Text");
    }
}
