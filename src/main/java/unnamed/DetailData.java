/*
 * Parses a detail page reply into serializable value objects. The constructor reads the Product,
 * Tip, Operation and Sample parts through part, which gives an empty object for a missing part, so
 * each constructor always gets a node; it then reads the Thumbs list. Nested buttons and actions
 * go through button and action, which return null when their key is absent, so those fields need a
 * null check. Settings, Profile, ListData, Data and Paging parse nodes handed to them and are not
 * built by the constructor.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parts of a commodity detail page: the product, its tip, operation and sample blocks and its
 * thumbnails; and the other parts a detail page's answer carries (settings, a person's profile, a
 * feed's list page).
 */
public final class DetailData implements Serializable {
    public final Product product;
    public final Part tip;
    public final Part operation;
    public final Part sample;
    public final ArrayList<ThumbItem> thumbs = new ArrayList<ThumbItem>();

    /**
     * Each of the four parts is built even when the reply lacks it, from an empty node.
     */
    DetailData(JsonNode node) {
        product = new Product(part(node, "Product"));
        tip = new Part(part(node, "Tip"));
        operation = new Part(part(node, "Operation"));
        sample = new Part(part(node, "Sample"));
        for (JsonNode thumb : node.getList("Thumbs")) {
            thumbs.add(new ThumbItem(thumb));
        }
    }

    /** The named part of the node; an empty one when it has none. */
    static JsonNode part(JsonNode node, String name) {
        // has is checked first, so a missing key never reaches getObject.
        return node.has(name) ? node.getObject(name) : new JsonNode(new JSONObject());
    }

    /**
     * Null when the node lacks the key; otherwise the object is parsed as an ActionItem.
     */
    static ActionItem action(JsonNode node, String name) {
        return node.has(name) ? new ActionItem(node.getObject(name)) : null;
    }

    /**
     * Reads the fixed key Button and returns null when it is absent.
     */
    static Button button(JsonNode node) {
        return node.has("Button") ? new Button(node.getObject("Button")) : null;
    }

    public static final class Product implements Serializable {
        public final String title;
        public final String subtitle;
        public final String description;
        public final String strikeText;
        public final String label;
        public final String remark;
        public final String notice;
        public final String[] pictures;
        public final Button button;
        public final ActionItem buttonAction;

        Product(JsonNode node) {
            title = node.getString("Title");
            subtitle = node.getString("Subtitle");
            description = node.getString("Description");
            strikeText = node.getString("StrikeText");
            label = node.getString("Label");
            remark = node.getString("Remark");
            notice = node.getString("Notice");
            // Only each picture's Url is kept; the array has one slot per list entry, in the same
            // order.
            ArrayList<JsonNode> list = node.getList("Pictures");
            pictures = new String[list.size()];
            for (int i = 0; i < pictures.length; i++) {
                pictures[i] = list.get(i).getString("Url");
            }
            button = button(node);
            buttonAction = action(node, "ButtonAction");
        }
    }

    /** A tip, operation or sample block: its texts, image, icon, button and action. */
    public static final class Part implements Serializable {
        public final String title;
        public final String text;
        public final String subText;
        public final String imageUrl;
        public final String icon;
        public final Button button;
        public final ActionItem action;

        Part(JsonNode node) {
            title = node.getString("Title");
            text = node.getString("Text");
            subText = node.getString("SubText");
            imageUrl = node.getString("ImageUrl");
            icon = node.getString("Icon");
            button = button(node);
            action = action(node, "Action");
        }
    }

    /**
     * A button's visibility, text, done flag and style number, read from one node.
     */
    public static final class Button implements Serializable {
        public final boolean visible;
        public final String text;
        public final boolean done;
        public final int style;

        Button(JsonNode node) {
            visible = node.getBoolean("Visible");
            text = node.getString("Text");
            done = node.getBoolean("Done");
            style = node.getInt("Style");
        }
    }

    /**
     * Reads only the Style number.
     */
    public static final class Settings implements Serializable {
        public final int style;

        Settings(JsonNode node) {
            style = node.getInt("Style");
        }
    }

    /** A person's profile: its sections, each a title and a text. */
    public static final class Profile implements Serializable {
        public final ArrayList<String[]> sections = new ArrayList<String[]>();

        Profile(JsonNode node) {
            for (JsonNode section : node.getList("Sections")) {
                // Each section becomes a two-element array: index 0 holds the title and index 1
                // the text.
                sections.add(new String[] {section.getString("Title"), section.getString("Text")});
            }
        }
    }

    /** A page of a feed's list: its items and, when there are further pages, its "more" link. */
    public static final class ListData implements Serializable {
        public final ArrayList<DetailItem> items = new ArrayList<DetailItem>();
        public final String more;

        ListData(JsonNode node) {
            for (JsonNode item : node.getList("Items")) {
                items.add(new DetailItem(item));
            }
            // more is null when the More key is absent.
            more = node.has("More") ? node.getString("More") : null;
        }
    }

    public static final class Data implements Serializable {
        public final ListData itemList;

        Data(JsonNode node) {
            // A missing ItemList goes through part, so ListData still gets a node, an empty one.
            itemList = new ListData(part(node, "ItemList"));
        }
    }

    public static final class Paging implements Serializable {
        public final int currentPage;

        /**
         * Reads only CurrentPage.
         */
        Paging(JsonNode node) {
            currentPage = node.getInt("CurrentPage");
        }
    }
}
