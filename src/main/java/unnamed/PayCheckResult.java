/*
 * Reads the pay check answer: the request's status from StatusInfo and the separate Paid flag,
 * which says whether the payment itself is recorded.
 */
package unnamed;

/**
 * The server's answer whether an order (and the orders paid with it) has been paid.
 */
public final class PayCheckResult {
    public final ApiResult2 statusInfo;
    public final boolean paid;

    PayCheckResult(JsonNode node) {
        statusInfo = new ApiResult2(node.getObject("StatusInfo"));
        paid = node.getBoolean("Paid");
    }
}
