package unnamed;

import android.content.Intent;

/**
 * What a page does with the result of a page it opened for a result.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
