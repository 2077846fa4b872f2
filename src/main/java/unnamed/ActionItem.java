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
    public int code;
    public int zid;
    public int menuType;
    /** Query parameters the item's page sends with its request, e.g. "OrderID=3". */
    public String params = "";
    public String actionParam = "";
    public boolean selected;
    /** The user confirms before the item's action runs. */
    public boolean needsConfirm;

    public ActionItem() {
    }

    ActionItem(JsonNode node) {
        title = node.getString("Title");
        imageUrl = node.getString("ImageUrl");
        iconUrl = node.getString("IconUrl");
        actionId = node.getInt("ActionID");
        actionType = node.getInt("ActionType");
        sourceId = node.getString("SourceID");
        code = node.getInt("Code");
        zid = node.getInt("Zid");
        params = node.getString("Params");
        actionParam = node.getString("ActionParam");
        needsConfirm = node.getBoolean("NeedConfirm");
    }
}
