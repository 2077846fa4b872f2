package unnamed;

import android.content.Intent;

/**
 * What a page's view does when a page it started for a result returns.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
