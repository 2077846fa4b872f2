/*
 * Builds the status and the shop each from its own object of the node: StatusInfo for the status,
 * Shop for the shop.
 */
package unnamed;

/**
 * A nearby shop's details from /weshop/shop/WsShopDetail.
 */
public final class ShopDetailResult {
    public final ApiResult2 status;
    public final ShopInfo shop;

    ShopDetailResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        shop = new ShopInfo(node.getObject("Shop"));
    }
}
