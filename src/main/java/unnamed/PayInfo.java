/*
 * Copies each field of the pay info node into a final field once, in the constructor; the status
 * comes from StatusInfo.
 */
package unnamed;

/**
 * The server's pay info for one way to pay: the order info the payment SDK takes, the key its
 * result is verified with, what is paid for (subject) and the seller paid (toUid, 0 for none).
 */
public final class PayInfo {
    public final ApiResult2 statusInfo;
    public final String orderInfo;
    public final String verifyKey;
    public final String subject;
    public final long toUid;

    public PayInfo(JsonNode node) {
        statusInfo = new ApiResult2(node.getObject("StatusInfo"));
        orderInfo = node.getString("OrderInfo");
        verifyKey = node.getString("VerifyKey");
        subject = node.getString("Subject");
        // ToUID is read with getInt and widened to long, so its values stay within the int range.
        toUid = node.getInt("ToUID");
    }
}
