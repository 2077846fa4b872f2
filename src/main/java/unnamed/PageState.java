/*
 * Parses a whole content page answer in its constructor: status from StatusInfo, the title, html
 * and original URL texts, the actions list and the detail parts. detail is optional. The other
 * four parts are always built, so callers test only detail for null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A loaded content page: its status, title, html, original address and the items its links open;
 * for a detail page also its detail parts.
 */
public final class PageState implements Serializable {
    public final ApiResult2 status;
    public final String title;
    public final String html;
    public final String orgUrl;
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** The parts of a detail page (null when the page has none), and of a feed's list page. */
    public final DetailData detail;
    public final DetailData.Settings settings;
    public final DetailData.Profile profile;
    public final DetailData.Data data;
    public final DetailData.Paging paging;

    public PageState(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        title = node.getString("Title");
        html = node.getString("Html");
        orgUrl = node.getString("OrgURL");
        // Each element of Actions becomes one ActionItem in the server's order, so actions.get(i)
        // is the server's i-th action.
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
        // detail is null only when the node has no Detail key. settings, profile, data and paging
        // are built on every path from whatever DetailData.part returns for this page node.
        detail = node.has("Detail") ? new DetailData(node.getObject("Detail")) : null;
        settings = new DetailData.Settings(DetailData.part(node, "Settings"));
        profile = new DetailData.Profile(DetailData.part(node, "Profile"));
        data = new DetailData.Data(DetailData.part(node, "Data"));
        paging = new DetailData.Paging(DetailData.part(node, "Paging"));
    }
}
