/*
 * A callback interface with one method that releases a view's resources when its page is torn
 * down.
 */
package unnamed;

/**
 * What a page's view frees when its page is destroyed: BaseActivity runs it then.
 */
public interface Destroyable {
    void onDestroy();
}
