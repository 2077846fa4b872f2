/*
 * Parses the user info answer: the status, the name, the Avatar url, the listed actions in order,
 * and an optional goods section.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's info: name, avatar, the actions the page lists and the user's data.
 */
public final class UserInfoResponse implements Serializable {
    public final ApiResult2 status;
    public final String userName;
    public final String avatarUrl;
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /**
     * Always present; only its section may be null.
     */
    public final UserData userData = new UserData();

    /** What the user has: a section of goods, or none. */
    public static final class UserData implements Serializable {
        public ShopSection section;
    }

    UserInfoResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        userName = node.getString("UserName");
        avatarUrl = node.getString("Avatar");
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
        // A section with an empty title counts as absent and leaves userData.section null. Only a
        // titled section is parsed.
        if (!node.getObject("Section").getString("Title").equals("")) {
            userData.section = new ShopSection(node.getObject("Section"));
        }
    }
}
