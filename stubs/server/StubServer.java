// Stand-in for the app's server: a small HTTP server on this machine's loopback, with in-memory
// state seeded from seed.json. It serves the paths the app calls and does their work.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StubServer {
    /** The port of the app's server_url setting. */
    public static final int PORT = 18765;

    public final JSONObject app;
    public final JSONArray notices;
    public final JSONObject update;
    public int maxAutoAccounts;
    /** user name to {UserName, Password, Messages, Device} */
    final Map<String, JSONObject> users = new HashMap<>();
    /** login string to {UserName, LoggedIn} */
    final Map<String, JSONObject> sessions = new HashMap<>();
    /** The other areas' paths; each area adds itself in the constructor. */
    private final List<Area> areas = new ArrayList<>();
    private int autoAccounts;
    private HttpServer http;

    /** The paths of one area of the app, with the area's own state. */
    interface Area {
        /** The answer to the path, or null when the path is not this area's. */
        JSONObject answer(String path, Map<String, String> query, JSONObject session) throws JSONException;
    }

    /** An area's home groups join the app's groups. */
    void addGroups(JSONArray groups) throws JSONException {
        for (int i = 0; i < groups.length(); i++) {
            app.getJSONArray("Groups").put(groups.getJSONObject(i));
        }
    }

    /** A seed file of this folder. */
    static JSONObject seed(String name) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/" + name)),
                StandardCharsets.UTF_8));
    }

    public StubServer() throws IOException, JSONException {
        JSONObject seed = seed("seed.json");
        app = seed.getJSONObject("App");
        notices = seed.getJSONArray("Notices");
        update = seed.getJSONObject("Update");
        maxAutoAccounts = seed.getInt("MaxAutoAccounts");
        JSONArray seedUsers = seed.getJSONArray("Users");
        for (int i = 0; i < seedUsers.length(); i++) {
            users.put(seedUsers.getJSONObject(i).getString("UserName"), seedUsers.getJSONObject(i));
        }
        JSONArray seedSessions = seed.getJSONArray("Sessions");
        for (int i = 0; i < seedSessions.length(); i++) {
            JSONObject session = seedSessions.getJSONObject(i);
            sessions.put(session.getString("LoginStr"), session.put("LoggedIn", true));
        }
        areas.add(new CommentArea(this));
        areas.add(new CouponArea(this));
        areas.add(new DetailArea(this));
        areas.add(new ContentArea(this));
        areas.add(new AccountArea(this));
        areas.add(new ShopArea(this));
        areas.add(new OrderArea(this));
        areas.add(new UserCenterArea(this));
        areas.add(new ModuleArea(this));
        areas.add(new GridArea(this));
        areas.add(new GoodsArea(this));
        areas.add(new MapArea(this));
        areas.add(new ListArea(this));
        areas.add(new PayArea(this));
        areas.add(new EvaluationArea(this));
    }

    /** The area of the type. */
    <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        return null;
    }

    /** The payment service tells that the trade (an order's is the order's id) is paid: only a test calls it. */
    public synchronized boolean settlePayment(String tradeNo) throws JSONException {
        return area(PayArea.class).settle(tradeNo);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestMethod().equals("POST")) {
            query.put("Body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/images/")) {
                body = image(path);
                type = "image/png";
            } else if (path.equals("/app/Home.html")) {
                body = homePage().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JSONObject answer = answer(path, query);
                if (answer == null) {
                    code = 404;
                    answer = status(false, "No such path: " + path);
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            code = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> q) throws JSONException {
        JSONObject session = sessions.get(q.getOrDefault("LoginStr", ""));
        switch (path) {
            case "/app/AppInfo.json":
                return appInfo(session);
            case "/utility/Notify.json":
                return notice(q.getOrDefault("LastID", ""));
            case "/passport/UserRegAuto.json":
                return registerDevice(q.getOrDefault("DevName", ""));
            case "/utility/Update.json":
                return checkUpdate(q.getOrDefault("Ver", ""));
            case "/weshop/login/WsUserLogout.json":
                if (session == null || !session.getBoolean("LoggedIn")) {
                    return status(false, "Not logged in.");
                }
                session.put("LoggedIn", false);
                return status(true, "Logged out.");
            default:
                for (Area area : areas) {
                    JSONObject answer = area.answer(path, q, session);
                    if (answer != null) {
                        return answer;
                    }
                }
                return null;
        }
    }

    private JSONObject appInfo(JSONObject session) throws JSONException {
        JSONObject answer = new JSONObject(app.toString());
        boolean loggedIn = session != null && session.getBoolean("LoggedIn");
        answer.put("IsLogin", loggedIn);
        answer.put("MessageCount", loggedIn ? users.get(session.getString("UserName")).optInt("Messages") : 0);
        return answer.put("StatusInfo", status(true, "").getJSONObject("StatusInfo"));
    }

    /** The newest notice after the last one the app has seen. */
    private JSONObject notice(String lastId) throws JSONException {
        int last = lastId.isEmpty() ? 0 : Integer.parseInt(lastId);
        JSONObject newest = null;
        for (int i = 0; i < notices.length(); i++) {
            JSONObject n = notices.getJSONObject(i);
            if (n.getInt("ID") > last && (newest == null || n.getInt("ID") > newest.getInt("ID"))) {
                newest = n;
            }
        }
        JSONObject answer = status(true, "").put("HasNew", newest != null);
        if (newest != null) {
            answer.put("ID", String.valueOf(newest.getInt("ID"))).put("Message", newest.getString("Message"))
                    .put("Url", newest.getString("Url")).put("CheckDate", LocalDate.now().toString());
        }
        return answer;
    }

    private JSONObject registerDevice(String device) throws JSONException {
        if (device.isEmpty()) {
            return status(false, "The device has no name.");
        }
        if (autoAccounts >= maxAutoAccounts) {
            return status(false, "No more accounts can be registered now.");
        }
        autoAccounts++;
        String name = "device" + (users.size() + 1);
        String password = Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8);
        String loginStr = "session-" + name;
        users.put(name, new JSONObject().put("UserName", name).put("Password", password)
                .put("Messages", 0).put("Device", device));
        sessions.put(loginStr, new JSONObject().put("UserName", name).put("LoggedIn", true));
        return status(true, "Registered.").put("LoginStr", loginStr).put("UserName", name)
                .put("Password", password);
    }

    private JSONObject checkUpdate(String version) throws JSONException {
        String latest = update.getString("Version");
        if (compareVersions(latest, version) <= 0) {
            return status(false, "You have the latest version.");
        }
        return status(true, "").put("Version", latest).put("Description", update.getString("Description"))
                .put("Url", update.getString("Url"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != r) {
                return Integer.compare(p, r);
            }
        }
        return 0;
    }

    /** The web home: a link for each item and each group. */
    private synchronized String homePage() throws JSONException {
        StringBuilder html = new StringBuilder("<html><body>");
        JSONArray items = app.getJSONArray("Items");
        for (int i = 0; i < items.length(); i++) {
            html.append("<a href=\"action:").append(i).append("\">").append(items.getJSONObject(i).getString("Title")).append("</a>");
        }
        JSONArray groups = app.getJSONArray("Groups");
        for (int i = 0; i < groups.length(); i++) {
            html.append("<a href=\"actiongroup:").append(groups.getJSONObject(i).getInt("ID")).append("\">")
                    .append(groups.getJSONObject(i).getString("Title")).append("</a>");
        }
        return html.append("</body></html>").toString();
    }

    /** A one-colour square, its colour taken from the image's name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                picture.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    static JSONObject status(boolean success, String message) throws JSONException {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
