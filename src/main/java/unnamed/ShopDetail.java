/*
 * Parses a goods detail answer in one constructor, filling the nested holders that are created
 * with the object. Top-level fields feed the texts, price, specs, favourite and share action,
 * while the Shop sub-object feeds the shop, its menu and pictures. The holders' fields stay
 * mutable for the page to change.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The goods of a detail page: images, specs and prices, the reader's favourite, the shop that
 * sells them, its menu and pictures, the users who favour them and the first comments.
 */
public final class ShopDetail {
    /**
     * symbol and defaultPrice come from the top-level Symbol and Price, kept as text.
     */
    public static final class PriceInfo {
        public String symbol;
        public String defaultPrice;
    }

    /** The specs: values of one or two dimensions; skus[one * twoCount + two], null where none. */
    public static final class SpecState {
        public boolean hasSpecs;
        public final ArrayList<String> dimensionOneValues = new ArrayList<String>();
        public final ArrayList<String> dimensionTwoValues = new ArrayList<String>();
        public SkuItem[] skus;
        public final PriceInfo priceInfo = new PriceInfo();
    }

    public static final class FavoriteState {
        public boolean favorited;
        public ActionItem favoriteAction;
        public ActionItem unfavoriteAction;
    }

    /**
     * Filled field by field from the Shop sub-object, except pictureUrls, which comes from the
     * top-level Images.
     */
    public static final class Shop {
        public int shopId;
        public String name;
        public String phone;
        public String address;
        public int ownerUid;
        public int sellerUid;
        public ActionItem contactAction;
        public final ArrayList<String> pictureUrls = new ArrayList<String>();
    }

    public static final class CommentInfo {
        /**
         * The constructor does not fill commentInfo, so comments starts as an empty list.
         */
        public ArrayList comments = new ArrayList();
    }

    public final ApiResult2 status;
    public final int itemId;
    public final String title;
    public final String description;
    public final String detailUrl;
    public final SpecState specState = new SpecState();
    public final FavoriteState favoriteState = new FavoriteState();
    public final ActionItem shareAction;
    public final Shop shop = new Shop();
    public final ArrayList<ShopMenuItem> menuItems = new ArrayList<ShopMenuItem>();
    public final ArrayList<String> pictures = new ArrayList<String>();
    public final ArrayList<UserAvatar> fans = new ArrayList<UserAvatar>();
    public final CommentInfo commentInfo = new CommentInfo();

    ShopDetail(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        itemId = node.getInt("ItemID");
        title = node.getString("Title");
        description = node.getString("Description");
        detailUrl = node.getString("DetailUrl");
        specState.priceInfo.symbol = node.getString("Symbol");
        specState.priceInfo.defaultPrice = node.getString("Price");
        for (JsonNode value : node.getList("DimensionOne")) {
            specState.dimensionOneValues.add(value.getString("Name"));
        }
        for (JsonNode value : node.getList("DimensionTwo")) {
            specState.dimensionTwoValues.add(value.getString("Name"));
        }
        // hasSpecs depends only on dimension two: values in DimensionOne with none in DimensionTwo
        // leave it false.
        specState.hasSpecs = specState.dimensionTwoValues.size() > 0;
        ArrayList<JsonNode> skus = node.getList("Skus");
        specState.skus = new SkuItem[skus.size()];
        for (int i = 0; i < skus.size(); i++) {
            // One slot per element of Skus at the server's index. An element whose ID is 0 or less
            // leaves a null slot, so later skus keep their positions.
            specState.skus[i] = skus.get(i).getInt("ID") > 0 ? new SkuItem(skus.get(i)) : null;
        }
        favoriteState.favorited = node.getBoolean("Favorited");
        // Each favourite action is null when its ActionParam is empty; favorited is read on its
        // own from Favorited.
        favoriteState.favoriteAction = ResponseResult.action(node, "FavoriteAction");
        favoriteState.unfavoriteAction = ResponseResult.action(node, "UnfavoriteAction");
        // shareAction and shop.contactAction are built unconditionally, so neither is null.
        shareAction = new ActionItem(node.getObject("ShareAction"));
        JsonNode shopNode = node.getObject("Shop");
        shop.shopId = shopNode.getInt("ShopID");
        shop.name = shopNode.getString("Name");
        shop.phone = shopNode.getString("Phone");
        shop.address = shopNode.getString("Address");
        shop.ownerUid = shopNode.getInt("OwnerUid");
        shop.sellerUid = shopNode.getInt("SellerUid");
        shop.contactAction = new ActionItem(shopNode.getObject("ContactAction"));
        // Images is read from the top-level node into shop.pictureUrls, while Pictures below is
        // read from the shop node into the top-level pictures.
        for (JsonNode image : node.getList("Images")) {
            shop.pictureUrls.add(image.getString("Url"));
        }
        for (JsonNode picture : shopNode.getList("Pictures")) {
            pictures.add(picture.getString("Url"));
        }
        // Menu items come from the shop node, in its order.
        for (JsonNode menu : shopNode.getList("MenuItems")) {
            menuItems.add(new ShopMenuItem(menu));
        }
        // Fans come from the top-level node, one UserAvatar each.
        for (JsonNode fan : node.getList("Fans")) {
            fans.add(new UserAvatar(fan));
        }
    }
}
