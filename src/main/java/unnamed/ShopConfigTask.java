/*
 * Fetches the shop config in the background and, on the UI thread, copies the cart count into
 * MyApplication's static fields when the status succeeds.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.MyApplication;

/**
 * Loads the shop's settings for the user: the pieces in the user's cart.
 */
public final class ShopConfigTask extends AsyncTask<Void, Void, JsonNode> {
    private final BaseActivity activity;

    public ShopConfigTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected JsonNode doInBackground(Void... unused) {
        try {
            // The URL is the base URL for "/weshop/WsShopConfig.", then the configured extension,
            // then "?" and the common parameters.
            return HttpClient.request(activity, AppConfig.getBaseUrl(activity, "/weshop/WsShopConfig.")
                    + AppConfig.extension + "?" + AppConfig.getCommonParams(activity), 0, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null, which onPostExecute treats as no answer, leaving cartCount
            // and shopConfigLoaded as they were.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JsonNode config) {
        if (config != null && new ApiResult2(config.getObject("StatusInfo")).success) {
            MyApplication.cartCount = config.getInt("CartCount");
            // shopConfigLoaded is only ever set to true here, and only after a successful answer.
            MyApplication.shopConfigLoaded = true;
        }
    }
}
