/*
 * Watches a cart row's quantity field and, after each change, passes the trimmed text to the
 * owner's updateQuantity when it is non-empty and differs from the row's count.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends a new quantity of a cart row to the server once it is a number that differs from the
 * row's; an empty field waits for the user's input.
 */
final class QuantityTextWatcher implements TextWatcher {
    private final CartListAdapter adapter;
    private final CartEntry entry;

    QuantityTextWatcher(CartListAdapter adapter, CartEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    public final void afterTextChanged(Editable text) {
        String value = text.toString().trim();
        // The test compares text, not numbers: with count 3, the input "3" sends nothing, while
        // "03" differs and is sent. The text is not checked to be numeric here.
        if (value.length() > 0 && !value.equals(String.valueOf(entry.count))) {
            adapter.owner.updateQuantity(entry, value);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
