package unnamed;

/**
 * What a list does when it scrolls: the first row shown, how many show, and how many it has.
 */
public interface ScrollListener {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
