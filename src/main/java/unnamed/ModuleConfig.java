/*
 * Reads one block of the page answer in the constructor. The fields are final and the items are
 * read only once, so a block does not change after it is built.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a module page: its kind, text, look and items.
 */
public final class ModuleConfig implements Serializable {
    /** Banner, EditText, FrameImage, FrameText, Gallery, View, Roller, SimpleText, TextCell,
     * ArticleList, ImageGrid or TextImageList. */
    public final String type;
    public final String title;
    public final String text;
    /** The app layout a View block inflates. */
    public final String layout;
    public final int imageSize;
    public final int theme;
    public final int border;
    public final int columns;
    public final int style;
    public final int alignment;
    public final boolean hideTitle;
    public final int textColor;
    public final int highlightColor;
    public final ArrayList<ContentItem> items = new ArrayList<ContentItem>();

    ModuleConfig(JsonNode node) {
        type = node.getString("Type");
        title = node.getString("Title");
        text = node.getString("Text");
        layout = node.getString("Layout");
        // Number fields read 0 when missing, because JsonNode supplies the default.
        imageSize = node.getInt("ImageSize");
        theme = node.getInt("Theme");
        border = node.getInt("Border");
        columns = node.getInt("Columns");
        style = node.getInt("Style");
        alignment = node.getInt("Alignment");
        hideTitle = node.getBoolean("HideTitle");
        // An empty TextColor gives black and an empty HighlightColor gives red; a value such as
        // "#3366FF" goes to Color.parseColor.
        textColor = colour(node.getString("TextColor"), Color.BLACK);
        highlightColor = colour(node.getString("HighlightColor"), Color.RED);
        for (JsonNode item : node.getList("Items")) {
            items.add(new ContentItem(item));
        }
    }

    private static int colour(String value, int fallback) {
        // Only an empty string falls back. Text that parseColor can't read throws
        // IllegalArgumentException out of the constructor.
        return value.equals("") ? fallback : Color.parseColor(value);
    }
}
