/*
 * Lets a page's view receive activity results, including the one ApiTask replays after an order
 * operation.
 */
package unnamed;

import android.content.Intent;

/**
 * What a page's view does with the result of an activity that the page started.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
