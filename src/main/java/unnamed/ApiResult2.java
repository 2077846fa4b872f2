package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.zhui.client3715326.R;

/**
 * The status part of an answer: its success flag and message, and for a failure the actions it
 * offers and whether a retry is offered after them.
 */
public final class ApiResult2 {
    public final boolean success;
    public final String message;
    public final ArrayList<ActionItem> actions;
    public final boolean hideRetry;

    public ApiResult2(JsonNode statusInfo) {
        success = statusInfo.getBoolean("Success");
        message = statusInfo.getString("Message");
        actions = ActionItem.list(statusInfo, "Actions");
        hideRetry = statusInfo.getBoolean("HideRetry");
    }

    /** The entries of the failure's dialog: the actions' titles, then Retry unless hidden. */
    public CharSequence[] choices(Context context) {
        ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
        for (ActionItem action : actions) {
            choices.add(action.title);
        }
        if (!hideRetry) {
            choices.add(context.getString(R.string.retry));
        }
        return choices.toArray(new CharSequence[0]);
    }
}
