/*
 * Parses the draw reply's StatusInfo and reads its Data object as an OrderItemEntry.
 */
package unnamed;

/**
 * Answer of /weshop/coupon/WsDrawCoupon: the coupon that the code drew.
 */
public final class CouponDrawResult {
    public final ApiResult2 statusInfo;
    public final OrderItemEntry data;

    public CouponDrawResult(JsonNode node) {
        statusInfo = new ApiResult2(node.getObject("StatusInfo"));
        data = new OrderItemEntry(node.getObject("Data"));
    }
}
