package unnamed;

/**
 * What a page does when its data has loaded.
 */
public interface OnLoadCompleteListener {
    void onLoadComplete();
}
