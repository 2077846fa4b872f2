package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A loaded content page: its status, title, html, original address and the items its links open.
 */
public final class PageState implements Serializable {
    public final ApiResult2 status;
    public final String title;
    public final String html;
    public final String orgUrl;
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public PageState(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        title = node.getString("Title");
        html = node.getString("Html");
        orgUrl = node.getString("OrgURL");
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }
}
