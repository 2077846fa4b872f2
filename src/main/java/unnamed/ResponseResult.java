package unnamed;

/**
 * The answer to an action sent to the server: its status and the actions that follow it (the
 * favourite of goods answers the action that takes it back, and the other way round).
 */
public final class ResponseResult {
    public final ApiResult2 status;
    public final ActionItem favoriteAction;
    public final ActionItem unfavoriteAction;

    ResponseResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        favoriteAction = action(node, "FavoriteAction");
        unfavoriteAction = action(node, "UnfavoriteAction");
    }

    /** The action of that name, null when the answer has none. */
    static ActionItem action(JsonNode node, String name) {
        JsonNode action = node.getObject(name);
        return action.getString("ActionParam").equals("") ? null : new ActionItem(action);
    }
}
