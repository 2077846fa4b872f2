/*
 * A plain holder whose fields start as NONE, empty strings and false, so a caller reading a field
 * the parser never set meets no null.
 */
package unnamed;

/**
 * A link as ApiClient.resolveUrl reads it; useDefault leaves an ordinary link to the web view,
 * reload asks a content page to load other content.
 */
public final class UrlHandleResult {
    public UrlAction type = UrlAction.NONE;
    public String value = "";
    public boolean useDefault;
    /** A content link: the page reloads with this url or navigation id (empty keeps the old). */
    public boolean reload;
    public String url = "";
    public String navId = "";
}
