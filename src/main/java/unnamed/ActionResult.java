/*
 * Turns an action's answer from the server into fixed fields. The status comes from the StatusInfo
 * object, and the shown texts and the form token are each read once. Each of the four lists is
 * filled in the order the server sent it. ApiClient.executeAction builds it from a query's answer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to an action: its status, what it shows (title, message, image), the form it offers
 * (token, choices, images, an input, groups to reply to) and the items it opens.
 */
public final class ActionResult {
    public final ApiResult2 status;
    public final String title;
    public final String message;
    public final String imageUrl;
    public final String token;
    public final boolean hasInput;
    public final ArrayList<ActionItemHolder> options = new ArrayList<ActionItemHolder>();
    public final ArrayList<ActionItemHolder> images = new ArrayList<ActionItemHolder>();
    public final ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /**
     * Only code of this package can call this constructor. The list fields are final but are
     * filled here, and their contents stay changeable by any caller because the lists are public.
     */
    ActionResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        title = node.getString("Title");
        message = node.getString("Message");
        imageUrl = node.getString("ImageUrl");
        token = node.getString("Token");
        hasInput = node.getBoolean("HasInput");
        for (JsonNode option : node.getList("Options")) {
            options.add(new ActionItemHolder(option));
        }
        for (JsonNode image : node.getList("Images")) {
            images.add(new ActionItemHolder(image));
        }
        for (JsonNode group : node.getList("Groups")) {
            groups.add(new ActionGroup(group));
        }
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }
}
