package unnamed;

/**
 * The status part of an answer: its success flag and message.
 */
public final class ApiResult2 implements java.io.Serializable {
    public final boolean success;
    public final String message;

    public ApiResult2(JsonNode statusInfo) {
        success = statusInfo.getBoolean("Success");
        message = statusInfo.getString("Message");
    }
}
