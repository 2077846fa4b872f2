/*
 * Opens MyApplication.policyUrl from the login view as a URL action, with action type 10 and the
 * address in sourceId. When the address is null or empty, it shows a short toast from a string
 * resource instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.view.WeShopLoginView;

public final class OpenStoredUrlAltClickListener implements View.OnClickListener {
    private WeShopLoginView view;

    public OpenStoredUrlAltClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The null check comes first, so equals is never called on null.
        if (MyApplication.policyUrl != null && !MyApplication.policyUrl.equals("")) {
            ActionItem item = new ActionItem();
            item.actionId = ActionLauncher.ACTION_URL;
            item.actionType = 10;
            item.sourceId = MyApplication.policyUrl;
            ActionLauncher.launch(WeShopLoginView.getActivity(this.view),item, null);
        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
        }
    }
}
