package unnamed;

/**
 * Answer of /weshop/login/WsUserLoginByPhone: the status and the token of the login.
 */
final class LoginResponse {
    final ApiResult2 status;
    final String token;

    LoginResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        token = node.getString("Token");
    }
}
