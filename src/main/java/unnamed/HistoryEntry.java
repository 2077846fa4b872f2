/*
 * Immutable record of one history step: the url, and two flags that tell whether it was a content
 * page or a web page.
 */
package unnamed;

/**
 * A page of a web view's own history: a content page (its url) or a web page (its address).
 */
public final class HistoryEntry {
    public final String url;
    public final boolean content;
    public final boolean web;

    public HistoryEntry(String url, boolean content, boolean web) {
        this.url = url;
        this.content = content;
        this.web = web;
    }
}
