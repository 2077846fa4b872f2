package unnamed;

/**
 * A link as ApiClient.resolveUrl reads it; useDefault leaves an ordinary link to the web view.
 */
public final class UrlHandleResult {
    public UrlAction type = UrlAction.NONE;
    public String value = "";
    public boolean useDefault;
}
