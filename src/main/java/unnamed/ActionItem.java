/*
 * Holds one item's fields, either filled from a JSON node by the package-private constructor or
 * left at their defaults by the public one, where every string starts as "". Being Serializable,
 * it travels as an Intent extra, as ActionLauncher sends it under EXTRA_ITEM. indexIn finds an
 * entry matching on sourceId and actionParam, and list() parses a named JSON array into new items,
 * in order.
 */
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
    /** The item's parameters, name=value pairs joined by "&". */
    public String actionParam = "";
    public int code;
    public int zid;
    public int menuType;
    public int displayMode;
    /** The detail view a content item shows: 2 commodity, 3 feed, 301 person, else content. */
    public int showType;
    /** 10 or 11: the item is sorted one way or the other, shown by an arrow. */
    public int order;
    public boolean highlighted;
    public boolean clearTop;
    /** The module page a module item opens; whether its page stays in the back history. */
    public int moduleId;
    public boolean keepInHistory;
    /** The content an item of action type 2 opens, when the server names it. */
    public ContentItem target;
    public boolean selected;
    /** The user confirms before the item's action runs. */
    public boolean needsConfirm;
    /** The evaluation page publishes a dynamic instead of evaluating an order. */
    public boolean publishAsDynamic;
    /** The result code a paid item's pay page ends with. */
    public int uiControl;
    /** How long the item's answer may come from the cache (below 0: not at all), and its host path. */
    public int cacheTime;
    public String host = "";

    public ActionItem() {
    }

    /**
     * menuType, clearTop, selected, publishAsDynamic, cacheTime and host are not read here; they
     * keep their defaults unless assigned afterwards.
     */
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
        showType = node.getInt("ShowType");
        order = node.getInt("Order");
        highlighted = node.getBoolean("Highlight");
        needsConfirm = node.getBoolean("NeedConfirm");
        uiControl = node.getInt("UIControl");
        moduleId = node.getInt("ModuleID");
        keepInHistory = node.getBoolean("KeepInHistory");
        // An empty Target string leaves target null; otherwise the same key is read a second time
        // as an object and parsed into a ContentItem.
        target = node.getString("Target").equals("") ? null : new ContentItem(node.getObject("Target"));
    }

    /** The position of the entry that opens the same list as this item, -1 when none does. */
    public int indexIn(ArrayList<ActionItem> items) {
        for (int i = 0; i < items.size(); i++) {
            // Both fields must match, the title is ignored and the first match wins. Entries with
            // ("5", "a=1") and ("5", "a=2") searched for ("5", "a=2") give 1.
            if (items.get(i).sourceId.equals(sourceId) && items.get(i).actionParam.equals(actionParam)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list on each call, in the JSON array's order.
     */
    static ArrayList<ActionItem> list(JsonNode node, String name) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (JsonNode item : node.getList(name)) {
            list.add(new ActionItem(item));
        }
        return list;
    }
}
