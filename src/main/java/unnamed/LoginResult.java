/*
 * Reads both values once; a missing LoginStr reads as empty.
 */
package unnamed;

/**
 * Answer of /passport/UserLogin: the status and the login string of the account.
 */
final class LoginResult {
    final ApiResult2 status;
    final String loginStr;

    LoginResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        loginStr = node.getString("LoginStr");
    }
}
