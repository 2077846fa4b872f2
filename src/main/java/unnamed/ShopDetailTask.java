/*
 * Runs ApiClient.getShopDetail off the main thread, then hides the loading view on the main thread
 * and gives the page either the ShopDetail or a message. Any exception thrown by the call becomes
 * a null result, and its text is kept in error for onPostExecute to show.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * Loads the goods of a detail page and shows them in it; a failure shows the server's message.
 */
public final class ShopDetailTask extends AsyncTask<Void, Void, ShopDetail> {
    private final BaseActivity activity;
    final WeShopDetailPageView view;
    /** Shown while loading, if given. */
    private final View loadingView;
    private final String params;
    /**
     * Set only in doInBackground and read in onPostExecute, which AsyncTask runs after it, so the
     * text written there is seen here.
     */
    private String error;

    public ShopDetailTask(BaseActivity activity, WeShopDetailPageView view, View loadingView, String params) {
        this.activity = activity;
        this.view = view;
        this.loadingView = loadingView;
        this.params = params;
    }

    @Override
    protected ShopDetail doInBackground(Void... unused) {
        try {
            return ApiClient.getShopDetail(activity, params);
        } catch (Exception e) {
            error = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ShopDetail detail) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // A null detail means the call threw, so the kept exception text is shown. A detail that
        // came back with a failed status shows the server's message instead.
        if (detail == null || !detail.status.success) {
            WeShopDetailPageView.showMessage(view, activity, detail == null ? error : detail.status.message);
        } else {
            view.show(detail);
        }
    }
}
