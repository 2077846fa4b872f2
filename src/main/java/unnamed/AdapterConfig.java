/*
 * Records the list's latest scroll state for the adapter to read, and forwards every scroll
 * position to the page's listener.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that its adapter is handed: it keeps the scroll state and passes each
 * scroll on to the page's ScrollListener.
 */
public final class AdapterConfig implements AbsListView.OnScrollListener {
    private final ScrollListener listener;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, until the list reports a change.
     */
    private int scrollState;

    public AdapterConfig(ScrollListener listener) {
        this.listener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    public void onScroll(AbsListView view, int firstItem, int visibleItems, int totalItems) {
        listener.onScroll(firstItem, visibleItems, totalItems);
    }
}
