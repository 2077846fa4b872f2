/*
 * Reads the registration answer's status and the login string, user name and password the server
 * created, each copied from the node as text.
 */
package unnamed;

/**
 * Answer of /passport/UserRegAuto: the new device account and its login string.
 */
final class RegisterResponse {
    final ApiResult2 status;
    final String loginString;
    final String username;
    final String password;

    RegisterResponse(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        loginString = node.getString("LoginStr");
        username = node.getString("UserName");
        password = node.getString("Password");
    }
}
