/*
 * Declares the one reload callback that a page view implements.
 */
package unnamed;

/**
 * How a page's view reloads itself: BaseActivity runs it when the user comes back to the page.
 */
public interface ItemCallback {
    void dispatch();
}
