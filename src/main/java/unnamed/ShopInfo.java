/*
 * Copies one shop object from a JsonNode, one key per field: every field is text except the
 * promotion type, which is read as an int. The fields stay public and can be changed after
 * construction.
 */
package unnamed;

import java.io.Serializable;

/**
 * One shop of a nearby-shop list.
 */
public final class ShopInfo implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
    public String openHours;
    public String address;
    /** 1: the shop gives a discount. */
    public int promotionType;
    public String phone;
    public String intro;
    public String notice;
    /** The shop's web page. */
    public String detailUrl;

    /**
     * Package-private, so shops are built only by parsers in this package, such as ShopList and
     * ShopDetailResult.
     */
    ShopInfo(JsonNode node) {
        id = node.getString("ID");
        name = node.getString("Name");
        imageUrl = node.getString("ImageUrl");
        openHours = node.getString("OpenHours");
        address = node.getString("Address");
        promotionType = node.getInt("PromotionType");
        phone = node.getString("Phone");
        intro = node.getString("Intro");
        notice = node.getString("Notice");
        detailUrl = node.getString("DetailUrl");
    }
}
