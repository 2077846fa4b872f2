package unnamed;

import java.io.Serializable;

/**
 * One item of the app: what it shows and the action that opens it.
 */
public final class ActionItem implements Serializable {
    public String title = "";
    public String imageUrl = "";
    public String iconUrl = "";
    public int actionId;
    public int actionType;
    public String sourceId = "";
    /** The item's parameters, name=value pairs joined by "&". */
    public String actionParam = "";
    public int code;
    public int zid;
    public int menuType;
    public int displayMode;
    public boolean clearTop;
    public boolean keepHistory;
    public boolean selected;
    /** The user confirms before the item's action runs. */
    public boolean needsConfirm;
    /** The evaluation page publishes a dynamic instead of evaluating an order. */
    public boolean publishAsDynamic;

    public ActionItem() {
    }

    ActionItem(JsonNode node) {
        title = node.getString("Title");
        imageUrl = node.getString("ImageUrl");
        iconUrl = node.getString("IconUrl");
        actionId = node.getInt("ActionID");
        actionType = node.getInt("ActionType");
        sourceId = node.getString("SourceID");
        actionParam = node.getString("ActionParam");
        code = node.getInt("Code");
        zid = node.getInt("Zid");
        displayMode = node.getInt("DisplayMode");
        needsConfirm = node.getBoolean("NeedConfirm");
    }
}
