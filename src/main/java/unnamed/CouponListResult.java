/*
 * Parses the user's coupon list: StatusInfo, the Coupons and MoreCoupons arrays, and paging from
 * PageInfo. Both arrays are turned into OrderItemEntry lists by one shared helper.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Answer of /weshop/coupon/wsusercouponlist: a page of the user's coupons and, after them, the
 * coupons given to the user that wait to be accepted.
 */
public final class CouponListResult {
    public static final class Paging {
        public final int currentPage;
        public final int pageCount;

        Paging(JsonNode node) {
            currentPage = node.getInt("CurrentPage");
            pageCount = node.getInt("PageCount");
        }
    }

    public final ApiResult2 statusInfo;
    public final ArrayList<OrderItemEntry> coupons;
    public final ArrayList<OrderItemEntry> moreCoupons;
    /** Null when the answer has no paging part. */
    public final Paging paging;

    public CouponListResult(JsonNode node) {
        statusInfo = new ApiResult2(node.getObject("StatusInfo"));
        coupons = entries(node, "Coupons");
        moreCoupons = entries(node, "MoreCoupons");
        // paging is null unless PageCount is above 0, so a reply with PageCount 0 has no paging
        // even when CurrentPage is set.
        paging = node.getObject("PageInfo").getInt("PageCount") > 0
                ? new Paging(node.getObject("PageInfo")) : null;
    }

    /**
     * Always returns a new list, which is empty when the named array yields nothing.
     */
    private static ArrayList<OrderItemEntry> entries(JsonNode node, String name) {
        ArrayList<OrderItemEntry> list = new ArrayList<OrderItemEntry>();
        for (JsonNode entry : node.getList(name)) {
            list.add(new OrderItemEntry(entry));
        }
        return list;
    }
}
