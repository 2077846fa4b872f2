package unnamed;

/**
 * The answer of a request that only reports back: its status and, when the server sends one, its
 * data text.
 */
public final class ResponseResult {
    public final ApiResult2 status;
    public final String data;

    ResponseResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        String text = node.getString("Data");
        data = text.equals("") ? null : text;
    }
}
