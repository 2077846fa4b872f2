/*
 * Stateless static helpers: resource lookup by name, density conversion, a connectivity check,
 * hashing, price formatting and JPEG compression.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Small helpers shared by the pages.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The id of the drawable of this name, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        // getIdentifier searches only this app's package, so a name from the server resolves only
        // to a bundled drawable.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The pixels of the given density-independent length. */
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds a positive length to the nearest pixel: 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo network = ((android.net.ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null network info means there is no active network.
        return network != null && network.isConnected();
    }

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes; %032x pads with zeros, so a digest that starts
     * with zero bytes still gives 32 characters.
     */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The id of the layout of this name, 0 when there is none. */
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** A price with two decimals, e.g. "12.5" gives "12.50"; text that is no number stays. */
    public static String formatPrice(String price) {
        try {
            // HALF_UP turns 12.345 into 12.35; trim allows surrounding spaces; toPlainString never
            // uses exponent notation.
            return new java.math.BigDecimal(price.trim()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The picture as JPEG bytes; recycle frees the picture afterwards. */
    public static byte[] compressBitmap(android.graphics.Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // JPEG at quality 80; compress has written every byte to out before the bitmap may be
        // recycled.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
