/*
 * NONE is the value UrlHandleResult.type starts with before a link is read.
 */
package unnamed;

/**
 * What an app link names: an item by index, a group by id, or the items of a group.
 */
public enum UrlAction {
    NONE, ACTION, ACTIONGROUP, ACTIONITEMS
}
