/*
 * A single refresh() that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * What a page's view does when its page shows again: BaseActivity runs it on resume.
 */
public interface ActionCallback {
    void refresh();
}
