/*
 * A single callback with no arguments, for a reload request.
 */
package unnamed;

/** Asked to reload a page from its start. */
public interface OnRefreshListener {
    void onRefresh();
}
