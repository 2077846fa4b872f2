/*
 * A ListView that detects a downward pull begun at its top and reports scroll positions to a
 * separate listener. It registers itself as its own scroll listener and forwards onScroll.
 * dispatchTouchEvent watches press and release to decide whether to refresh.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.OnRefreshListener;
import unnamed.ScrollListener;

/**
 * A list that refreshes when pulled down from its top and tells its scroll listener where it is;
 * it knows when its last page has come.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    /** How far (px) a pull from the top must go to refresh. */
    private static final int PULL_DISTANCE = 120;
    public boolean allLoaded;
    private OnRefreshListener refreshListener;
    private ScrollListener scrollListener;
    private float pullStart = -1;

    public RefreshListView(Context context) {
        super(context);
        // Registering this object is what lets onScroll forward positions to scrollListener.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press starts a pull only when the first row is visible; otherwise -1 marks that no
            // pull is under way. Only the position at the press counts.
            pullStart = getFirstVisiblePosition() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP && pullStart >= 0
                && event.getY() - pullStart > PULL_DISTANCE && refreshListener != null) {
            // For example, a press at y=200 and a release at y=350 give 150 > 120, so one refresh
            // runs. A release at y=300 gives 100 and nothing happens.
            pullStart = -1;
            refreshListener.onRefresh();
        }
        // The event always goes on to the list, so a pull still scrolls as usual.
        return super.dispatchTouchEvent(event);
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (scrollListener != null) {
            scrollListener.onScroll(first, visible, total);
        }
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }
}
