/*
 * Immutable, serializable record of a page's origin. It carries a group flag, a group and a single
 * item, all set together in the constructor and never changed.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a page was opened from: a group whose items become the page's tabs.
 */
public final class HomeItem implements Serializable {
    public final boolean isGroup;
    public final ActionGroup group;
    public final ActionItem item;

    public HomeItem(boolean isGroup, ActionGroup group, ActionItem item) {
        this.isGroup = isGroup;
        this.group = group;
        this.item = item;
    }
}
