/*
 * Holds only the text that the row shows.
 */
package unnamed;

/** The last row of a feed's list while more pages can be loaded; a tap loads the next page. */
public final class LoadMoreItem {
    public final String text;

    public LoadMoreItem(String text) {
        this.text = text;
    }
}
