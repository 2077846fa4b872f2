/*
 * Holds a detail page's goods parameters, fixed at construction, and mutable options whose
 * autoLoad starts out true.
 */
package unnamed;

/**
 * How a goods detail page loads: whether it loads by itself, and the parameters naming the goods.
 */
public final class DetailConfig {
    public static final class Options {
        public boolean autoLoad = true;
    }

    public final Options options = new Options();
    public final String params;

    public DetailConfig(String params) {
        this.params = params;
    }
}
