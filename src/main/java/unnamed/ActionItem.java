package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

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
    public String actionParam = "";
    /** 10 or 11: the item is sorted one way or the other, shown by an arrow. */
    public int order;
    public boolean highlighted;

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
        order = node.getInt("Order");
        highlighted = node.getBoolean("Highlight");
    }

    /** The position of the entry that opens the same list as this item, -1 when none does. */
    public int indexIn(ArrayList<ActionItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).sourceId.equals(sourceId) && items.get(i).actionParam.equals(actionParam)) {
                return i;
            }
        }
        return -1;
    }

    static ArrayList<ActionItem> list(JsonNode node, String name) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (JsonNode item : node.getList(name)) {
            list.add(new ActionItem(item));
        }
        return list;
    }
}
