/*
 * A single callback with no arguments, for the end of a page load.
 */
package unnamed;

/** Told that a page has loaded. */
public interface OnLoadCompleteListener {
    void onLoadComplete();
}
