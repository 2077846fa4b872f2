package unnamed;

/**
 * What a list does when it is pulled down to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
