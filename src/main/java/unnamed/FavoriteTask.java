/*
 * Sends one action request off the main thread, then reports the outcome as a short toast on the
 * main thread. The toast shows the server's message, or the exception text when the request threw.
 * Only mode 1 with a successful answer also triggers the activity's refresh callback.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3715326.BaseActivity;

/**
 * Runs an action of the shop (its type and parameters) on the server and shows the answer's
 * message; mode 1 also reloads the page after a success. The last three arguments are left null
 * by every caller.
 */
public final class FavoriteTask extends AsyncTask<Void, Void, ResponseResult> {
    private final Context context;
    private final ActionItem action;
    private final int mode;
    /**
     * Set on the worker thread only when the request throws; it is read in onPostExecute when the
     * result is null.
     */
    private String error;

    public FavoriteTask(Context context, ActionItem action, int mode, Object unused1, Object unused2,
            Object unused3) {
        this.context = context;
        this.action = action;
        this.mode = mode;
    }

    @Override
    protected ResponseResult doInBackground(Void... unused) {
        try {
            // The query is built as ActionType=<type>&<param>; for type 3 and param Id=7 it
            // becomes ActionType=3&Id=7.
            return ApiClient.requestAction(context, "ActionType=" + action.actionType + "&" + action.actionParam);
        } catch (Exception e) {
            error = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ResponseResult result) {
        Toast.makeText(context, result == null ? error : result.status.message, Toast.LENGTH_SHORT).show();
        // The refresh needs all of these: a non-null successful result, mode 1, and a BaseActivity
        // whose callback is set. Every other case only shows the toast.
        if (result != null && result.status.success && mode == 1 && context instanceof BaseActivity
                && ((BaseActivity) context).actionCallback != null) {
            ((BaseActivity) context).actionCallback.refresh();
        }
    }
}
