/*
 * Reads a report-back answer: the status, the optional Data text and two optional actions. Empty
 * values become null, so callers test for null only.
 */
package unnamed;

/**
 * The answer of a request that reports back: its status, the data text when the server sends
 * one, and the actions that follow it (the favourite of goods answers the action that takes it
 * back, and the other way round).
 */
public final class ResponseResult {
    public final ApiResult2 status;
    public final String data;
    public final ActionItem favoriteAction;
    public final ActionItem unfavoriteAction;

    ResponseResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        String text = node.getString("Data");
        // An empty Data text becomes null.
        data = text.equals("") ? null : text;
        favoriteAction = action(node, "FavoriteAction");
        unfavoriteAction = action(node, "UnfavoriteAction");
    }

    /** The action of that name, null when the answer has none. */
    static ActionItem action(JsonNode node, String name) {
        JsonNode action = node.getObject(name);
        // An action is treated as present only when its ActionParam is non-empty; ShopDetail reads
        // its favourite actions through this too.
        return action.getString("ActionParam").equals("") ? null : new ActionItem(action);
    }
}
