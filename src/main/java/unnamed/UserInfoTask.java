/*
 * Queries WsUserInfo with the action's params in the background, then checks the status on the
 * main thread. A failure shows the server's error through ActionLauncher. A success writes the
 * user's name into the action's title and the ChatUrl into its sourceId, then launches that same
 * action with the inner item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;

/**
 * Chat with a user (action 240, params "&toUID=N"): asks the server for the user, then opens the
 * chat page the server gives for that user, titled with the user's name.
 */
public final class UserInfoTask extends AsyncTask<Object, Void, JsonNode> {
    private final Context context;
    private final ActionItem request;
    private final HomeItem innerItem;

    public UserInfoTask(Context context, ActionItem request, int mode, HomeItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.request = request;
        this.innerItem = innerItem;
    }

    protected final JsonNode doInBackground(Object... args) {
        return ApiClient.tryQuery(context, "/weshop/user/WsUserInfo", request.actionParam);
    }

    protected final void onPostExecute(JsonNode node) {
        ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
        if (!status.success) {
            ActionLauncher.showError((Activity) context, status.message, status);
            return;
        }
        // The request is changed in place, so the launch below passes the filled title and
        // sourceId along with it.
        request.title = node.getString("UserName");
        request.sourceId = node.getString("ChatUrl");
        ActionLauncher.launch(context, request, innerItem);
    }
}
