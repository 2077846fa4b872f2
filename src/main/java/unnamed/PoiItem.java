package unnamed;

import java.util.ArrayList;

/**
 * A place of a map list: its texts, where it is, and the actions that open it.
 */
public class PoiItem {
    public String title;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public final MapDetail detail;

    PoiItem(JsonNode node) {
        title = node.getString("Title");
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
        detail = new MapDetail(node.getObject("Detail"));
    }

    /** The place's map part. */
    public static final class MapDetail {
        public final MapItem mapItem;

        MapDetail(JsonNode node) {
            mapItem = new MapItem(node.getObject("MapItem"));
        }
    }
}
