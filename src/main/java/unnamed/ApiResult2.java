/*
 * Reads an answer's StatusInfo object and, for failure dialogs, turns its actions into the list of
 * choices.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status part of an answer: its success flag and message, and for a failure the items the
 * user may open instead whether reloading is offered and whether
 * those items are their last page.
 */
public final class ApiResult2 implements Serializable {
    public final boolean success;
    public final String message;
    public final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public final boolean noReload;
    /** Whether the items are the last page of them. */
    public final boolean lastPage;

    /**
     * Each entry of Actions becomes an ActionItem in order, so choices lists the action titles in
     * the server's order.
     */
    public ApiResult2(JsonNode statusInfo) {
        success = statusInfo.getBoolean("Success");
        message = statusInfo.getString("Message");
        for (JsonNode action : statusInfo.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
        noReload = statusInfo.getBoolean("NoReload");
        lastPage = statusInfo.getBoolean("LastPage");
    }

    /** The entries of a failure's dialog: the actions' titles, then retry unless reloading is off. */
    public CharSequence[] choices(android.content.Context context) {
        ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
        for (ActionItem action : actions) {
            choices.add(action.title);
        }
        // Retry is added last, so an index below actions.size() picks an action and the next index
        // is retry. For example, two actions with reloading on give three entries: title A, title
        // B, retry.
        if (!noReload) {
            choices.add(context.getString(cn.zhui.client3715326.R.string.retry));
        }
        return choices.toArray(new CharSequence[0]);
    }
}
