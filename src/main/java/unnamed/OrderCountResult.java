/*
 * Reads the five counts by state key, from firstCount out of Unpaid through fifthCount out of
 * Refunding. Each count is 0 when the answer lacks its key.
 */
package unnamed;

/**
 * The number of the user's orders in each of the five states.
 */
public final class OrderCountResult {
    public final ApiResult2 status;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    public final int fifthCount;

    OrderCountResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        firstCount = node.getInt("Unpaid");
        secondCount = node.getInt("Unshipped");
        thirdCount = node.getInt("Shipped");
        fourthCount = node.getInt("Unrated");
        fifthCount = node.getInt("Refunding");
    }
}
