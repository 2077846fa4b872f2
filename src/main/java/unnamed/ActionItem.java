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
    public String params = "";
    public String actionParam = "";
    public boolean clearTop;
    public boolean keepHistory;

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
        actionParam = node.getString("ActionParam");
    }
}
