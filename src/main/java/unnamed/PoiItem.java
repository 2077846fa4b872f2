/*
 * Parses one place or goods entry from a node, including its card, layout and map parts, each
 * built from its own sub-object. list() turns a named array into PoiItems in the server's order.
 * open() chooses which of the item's several actions to launch.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A place or goods of a list page: its picture and texts, the card or cell layout it asks for,
 * and the actions that open it.
 */
public class PoiItem {
    public final String id;
    public String title;
    public String info;
    public String description;
    public String imageUrl;
    public ArrayList<ActionItem> actions;
    /** The item a row of a plain list opens. */
    public final ActionItem action;
    public final Card card;
    public final Layout layout;
    /** The place's map part, for a map list. */
    public final MapDetail detail;

    PoiItem(JsonNode node) {
        id = node.getString("ID");
        title = node.getString("Title");
        info = node.getString("Info");
        description = node.getString("Description");
        imageUrl = node.getString("ImageUrl");
        // The list open() chooses from, kept apart from the single action a plain list row opens.
        actions = ActionItem.list(node, "Actions");
        // Built even when the node has no Action, so action is never null.
        action = new ActionItem(node.getObject("Action"));
        // card, layout and detail are likewise always objects, so callers branch on their type
        // fields rather than on null.
        card = new Card(node.getObject("Card"));
        layout = new Layout(node.getObject("Layout"));
        detail = new MapDetail(node.getObject("Detail"));
    }

    static ArrayList<PoiItem> list(JsonNode node, String name) {
        ArrayList<PoiItem> list = new ArrayList<PoiItem>();
        for (JsonNode item : node.getList(name)) {
            list.add(new PoiItem(item));
        }
        return list;
    }

    /** Opens the first highlighted action, or else the first action. */
    void open(Context context) {
        // The first highlighted action wins over position: with actions A, B (highlighted) and C
        // (highlighted), B opens and open returns at once.
        for (ActionItem action : actions) {
            if (action.highlighted) {
                ActionLauncher.launch(context, action, null);
                return;
            }
        }
        // With nothing highlighted the first action opens; an empty list opens nothing and throws
        // nothing.
        if (actions.size() > 0) {
            ActionLauncher.launch(context, actions.get(0), null);
        }
    }

    /** A card shown in a banner; type 1 shows goods. */
    public static final class Card {
        public final int type;
        public final Goods goods;

        /**
         * goods is always parsed, whatever the type, so its fields are present even for a card
         * that does not show goods.
         */
        Card(JsonNode node) {
            type = node.getInt("Type");
            goods = new Goods(node.getObject("Goods"));
        }
    }

    public static final class Goods {
        public final String icon;
        public final String title;
        public final String price;
        public final String originalPrice;

        Goods(JsonNode node) {
            icon = node.getString("Icon");
            title = node.getString("Title");
            price = node.getString("Price");
            originalPrice = node.getString("OriginalPrice");
        }
    }

    /** The cell of an image-text grid; type 1 is the card with picture, tag and prices. */
    public static final class Layout {
        public final int type;
        public final Detail detail;

        /**
         * detail is parsed for every layout type; tagStyle is an int read with getInt, and the
         * prices stay as text.
         */
        Layout(JsonNode node) {
            type = node.getInt("Type");
            detail = new Detail(node.getObject("Detail"));
        }
    }

    public static final class Detail {
        public final String image;
        public final String title;
        public final int tagStyle;
        public final String price;
        public final String oldPrice;
        public final String category;

        Detail(JsonNode node) {
            image = node.getString("Image");
            title = node.getString("Title");
            tagStyle = node.getInt("TagStyle");
            price = node.getString("Price");
            oldPrice = node.getString("OldPrice");
            category = node.getString("Category");
        }
    }

    /** The place's map part. */
    public static final class MapDetail {
        public final MapItem mapItem;

        /**
         * Only the MapItem sub-object is read from the place's Detail.
         */
        MapDetail(JsonNode node) {
            mapItem = new MapItem(node.getObject("MapItem"));
        }
    }
}
