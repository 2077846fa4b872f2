/*
 * Parses one page of comments: StatusInfo, the PageIndex and PageCount of the Paging object, and
 * the Comments array in order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a comment list, with its place among the pages.
 */
public final class CommentPage {
    /** Which page this is, counted from 1, and how many there are. */
    public static final class Paging {
        public int pageIndex;
        public int pageCount;
    }

    public final ApiResult2 status;
    public final Paging paging = new Paging();
    public final ArrayList<Comment> comments = new ArrayList<Comment>();

    CommentPage(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        // With PageIndex counted from 1, the last page is the one whose index equals the count,
        // e.g. 3 of 3.
        paging.pageIndex = node.getObject("Paging").getInt("PageIndex");
        paging.pageCount = node.getObject("Paging").getInt("PageCount");
        for (JsonNode comment : node.getList("Comments")) {
            comments.add(new Comment(comment));
        }
    }
}
