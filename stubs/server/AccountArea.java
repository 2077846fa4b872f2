// Stand-in for the app server's accounts: log in, register, change password and user name, and
// log in by phone with a code sent to it. Seeded from seed_account.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class AccountArea implements StubServer.Area {
    /** The area of the server started last; tests read the codes it sent. */
    public static AccountArea last;
    /** Phone number to user name. */
    private final Map<String, String> phones = new HashMap<>();
    /** Phone number to the code last sent to it. */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final StubServer server;
    private final Random random = new Random();
    private int logins;

    AccountArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        JSONObject seed = StubServer.seed("seed_account.json");
        JSONArray groups = seed.getJSONArray("Groups");
        server.addGroups(groups);
        server.app.put("PolicyUrl", seed.getString("PolicyUrl")).put("HelpUrl", seed.getString("HelpUrl"));
        JSONObject seedPhones = seed.getJSONObject("Phones");
        for (Iterator<String> it = seedPhones.keys(); it.hasNext(); ) {
            String phone = it.next();
            phones.put(phone, seedPhones.getString(phone));
        }
        last = this;
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        String name = q.getOrDefault("u", ""), password = q.getOrDefault("p", "");
        switch (path) {
            case "/passport/UserLogin.json":
                JSONObject user = server.users.get(name);
                if (name.isEmpty() || password.isEmpty()) {
                    return StubServer.status(false, "Enter your user name and password.");
                } else if (user == null) {
                    return StubServer.status(false, "No user is called " + name + ".");
                } else if (!user.getString("Password").equals(password)) {
                    return StubServer.status(false, "Wrong password.");
                }
                return StubServer.status(true, "Welcome, " + name + ".").put("LoginStr", newSession(name));
            case "/passport/UserReg.json":
                if (name.isEmpty() || password.isEmpty()) {
                    return StubServer.status(false, "Enter a user name and a password.");
                } else if (server.users.containsKey(name)) {
                    return StubServer.status(false, "The name " + name + " is taken.");
                }
                server.users.put(name, new JSONObject().put("UserName", name).put("Password", password)
                        .put("Messages", 0));
                return StubServer.status(true, "Registered " + name + ".").put("LoginStr", newSession(name));
            case "/passport/UserPswEdit.json":
                if (session == null || !session.getBoolean("LoggedIn")) {
                    return StubServer.status(false, "Not logged in.");
                }
                // The passwords come in the posted form only, never in the address.
                Map<String, String> form = StubServer.parseQuery(q.get("Body"));
                user = server.users.get(session.getString("UserName"));
                if (!user.getString("Password").equals(form.getOrDefault("OldPassWord", ""))) {
                    return StubServer.status(false, "The old password is wrong.");
                } else if (form.getOrDefault("NewPassWord", "").isEmpty()) {
                    return StubServer.status(false, "Enter a new password.");
                }
                user.put("Password", form.get("NewPassWord"));
                return StubServer.status(true, "Password changed.");
            case "/passport/UserNameEdit.json":
                return rename(session, q.getOrDefault("UserName", ""), q.getOrDefault("PassWord", ""));
            case "/weshop/login/WsUserLoginSendPhoneCode.json":
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("\\d{11}")) {
                    return StubServer.status(false, "A phone number has 11 digits.");
                } else if (!phones.containsKey(phone)) {
                    return StubServer.status(false, "No account has the phone " + phone + ".");
                }
                sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return StubServer.status(true, "The code is sent.");
            case "/weshop/login/WsUserLoginByPhone.json":
                phone = q.getOrDefault("phone", "");
                String code = sentCodes.get(phone);
                if (code == null || !code.equals(q.getOrDefault("code", ""))) {
                    return StubServer.status(false, "The code is wrong.");
                }
                sentCodes.remove(phone);
                String owner = phones.get(phone);
                return StubServer.status(true, "Welcome, " + owner + ".").put("Token", newSession(owner))
                        .put("UserName", owner);
            default:
                return null;
        }
    }

    private JSONObject rename(JSONObject session, String name, String password) throws JSONException {
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Not logged in.");
        }
        String old = session.getString("UserName");
        JSONObject user = server.users.get(old);
        if (!user.getString("Password").equals(password)) {
            return StubServer.status(false, "Wrong password.");
        } else if (name.isEmpty()) {
            return StubServer.status(false, "Enter a new user name.");
        } else if (server.users.containsKey(name)) {
            return StubServer.status(false, "The name " + name + " is taken.");
        }
        server.users.remove(old);
        server.users.put(name, user.put("UserName", name));
        for (JSONObject s : server.sessions.values()) {
            if (s.getString("UserName").equals(old)) {
                s.put("UserName", name);
            }
        }
        for (Map.Entry<String, String> entry : phones.entrySet()) {
            if (entry.getValue().equals(old)) {
                entry.setValue(name);
            }
        }
        return StubServer.status(true, "You are now " + name + ".");
    }

    private String newSession(String name) throws JSONException {
        String loginStr = "session-" + name + "-" + (++logins);
        server.sessions.put(loginStr, new JSONObject().put("UserName", name).put("LoggedIn", true));
        return loginStr;
    }
}
