/*
 * Receives the first visible item's index, the visible item count and the total item count.
 */
package unnamed;

/**
 * What a page does when its list scrolls.
 */
public interface ScrollListener {
    void onScroll(int firstItem, int visibleItems, int totalItems);
}
