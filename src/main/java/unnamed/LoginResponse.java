/*
 * Copies the three values out of the answer once; a missing token or name reads as empty.
 */
package unnamed;

/**
 * Answer of /weshop/login/WsUserLoginByPhone: the status, the token (login string) and the user
 * name of the login.
 */
final class LoginResponse {
    final ApiResult2 status;
    final String token;
    final String userName;

    LoginResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        token = node.getString("Token");
        userName = node.getString("UserName");
    }
}
