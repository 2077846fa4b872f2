/*
 * Reads the comment answer's status and the comment; the comment is built from its sub-object even
 * when the status failed.
 */
package unnamed;

/**
 * The answer to a comment sent to the shop: its status and the comment as stored.
 */
public final class ShopActionEntry {
    public final ApiResult2 status;
    public final Comment comment;

    ShopActionEntry(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        comment = new Comment(node.getObject("Comment"));
    }
}
