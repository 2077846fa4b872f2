/*
 * Parses the add-to-cart reply text into its StatusInfo object and its Count; any parsing error
 * goes to the caller.
 */
package unnamed;

/**
 * The answer to adding goods to the cart: its status and how many pieces the cart now holds.
 */
public final class CartAddResponse {
    public final ApiResult2 status;
    public final int count;

    CartAddResponse(String text) throws Exception {
        JsonNode node = new JsonNode(text);
        status = new ApiResult2(node.getObject("StatusInfo"));
        count = node.getInt("Count");
    }
}
