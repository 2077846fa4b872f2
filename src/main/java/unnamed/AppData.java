/*
 * Builds the home data in one pass from a parsed JSON node: the Items and Groups lists, the
 * StartScreen sub-object, and the scalar flags, counts and links. Every field is final and set
 * once in the constructor, so showing newer data needs a new instance.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The app's home data from /app/AppInfo: items, groups, start screen and layout.
 */
public final class AppData {
    public final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public final ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
    public final StartScreen startScreen;
    public final boolean hideAccount;
    public final int layoutType;
    public final String homeUrl;
    public final boolean loggedIn;
    public final int messageCount;
    public final String policyUrl;
    public final String helpUrl;

    public AppData(JsonNode node) {
        // Items and groups keep the order of the server's arrays.
        for (JsonNode item : node.getList("Items")) {
            items.add(new ActionItem(item));
        }
        for (JsonNode group : node.getList("Groups")) {
            groups.add(new ActionGroup(group));
        }
        // The start screen is parsed from its own sub-object, reading ImageUrl and LinkType.
        startScreen = new StartScreen(node.getObject("StartScreen"));
        hideAccount = node.getBoolean("HideAccount");
        layoutType = node.getInt("LayoutType");
        homeUrl = node.getString("HomeUrl");
        loggedIn = node.getBoolean("IsLogin");
        messageCount = node.getInt("MessageCount");
        policyUrl = node.getString("PolicyUrl");
        helpUrl = node.getString("HelpUrl");
    }

    /** The start screen: its image and whether a tap on it opens the first item (link type 0). */
    public static final class StartScreen {
        public final String imageUrl;
        public final int linkType;

        StartScreen(JsonNode node) {
            imageUrl = node.getString("ImageUrl");
            linkType = node.getInt("LinkType");
        }
    }
}
