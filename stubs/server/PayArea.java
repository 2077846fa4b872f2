// Stand-in for the server's pay paths: the pay info of an order or of a product for one way to
// pay (a trade the payment service is to settle, signed with the trade's key), and whether orders
// are paid. The payment service itself is billing: only a test's own call (settle) pays a trade.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

final class PayArea implements StubServer.Area {
    private static final int ORDER_PAY = 242;
    private final StubServer server;
    private final JSONObject seed;
    /** trade number to {User, OrderID (orders only), ToUID (orders only), Paid} */
    private final JSONObject trades = new JSONObject();
    private int nextTrade = 1;

    PayArea(StubServer server) throws IOException, JSONException {
        this.server = server;
        seed = StubServer.seed("seed_pay.json");
        server.addGroups(seed.getJSONArray("Groups"));
    }

    public JSONObject answer(String path, Map<String, String> q, JSONObject session) throws JSONException {
        if (!path.equals("/pay/PayGet.json") && !path.equals("/weshop/order/WsOrderPayCheck.json")) {
            return null;
        }
        if (session == null || !session.getBoolean("LoggedIn")) {
            return StubServer.status(false, "Please log in first.");
        }
        String user = session.getString("UserName");
        return path.equals("/pay/PayGet.json") ? payInfo(user, q) : check(user, q);
    }

    /** A trade for the order (ActionID 242, SourceID the order) or the product (SourceID) and its pay info. */
    private JSONObject payInfo(String user, Map<String, String> q) throws JSONException {
        String payType = q.getOrDefault("PayType", ""), source = q.getOrDefault("SourceID", "");
        if (!payType.equals("1") && !payType.equals("2")) {
            return StubServer.status(false, "Please choose a way to pay.");
        }
        String tradeNo, subject;
        double total;
        JSONObject trade = new JSONObject().put("User", user).put("Paid", false);
        if (q.getOrDefault("ActionID", "").equals(String.valueOf(ORDER_PAY))) {
            JSONObject order = server.area(OrderArea.class).payable(user, source);
            if (order == null) {
                return StubServer.status(false, "No such order.");
            }
            if (order.getJSONObject("Order").getInt("State") != 0) {
                return StubServer.status(false, "The order is not waiting for payment.");
            }
            tradeNo = source;
            total = order.getDouble("Total");
            subject = "Order " + source;
            trade.put("OrderID", source).put("ToUID", order.getInt("SellerUID"));
        } else {
            JSONObject product = null;
            for (int i = 0; i < seed.getJSONArray("Products").length(); i++) {
                JSONObject p = seed.getJSONArray("Products").getJSONObject(i);
                product = p.getString("SourceID").equals(source) ? p : product;
            }
            String months = q.getOrDefault("Months", "1");
            if (product == null || !months.matches("\\d{1,2}") || Integer.parseInt(months) == 0) {
                return StubServer.status(false, "Nothing to pay for.");
            }
            tradeNo = "P" + nextTrade++;
            total = product.getDouble("MonthlyPrice") * Integer.parseInt(months);
            subject = product.getString("Title") + ", " + months + " months";
        }
        String key = Integer.toHexString(Objects.hash(tradeNo, user, total, seed.getString("Partner")));
        trades.put(tradeNo, trade);
        String orderInfo = payType.equals("2") ? tradeNo : "partner=\"" + seed.getString("Partner") + "\"&out_trade_no=\""
                + tradeNo + "\"&subject=\"" + subject + "\"&total_fee=\"" + String.format("%.2f", total) + "\"&sign=\"" + key + "\"";
        return StubServer.status(true, "").put("OrderInfo", orderInfo).put("VerifyKey", key)
                .put("Subject", subject + ": ¥" + String.format("%.2f", total)).put("ToUID", trade.optInt("ToUID"));
    }

    /** Paid when the order (TID) and every one paid with it (TIDs, by commas) is past payment. */
    private JSONObject check(String user, Map<String, String> q) throws JSONException {
        boolean paid = true;
        for (String id : (q.getOrDefault("TID", "") + "," + q.getOrDefault("TIDs", "")).split(",")) {
            JSONObject order = id.isEmpty() ? null : server.area(OrderArea.class).payable(user, id);
            if (order == null && !id.isEmpty()) {
                return StubServer.status(false, "No such order: " + id);
            }
            int state = order == null ? 1 : order.getJSONObject("Order").getInt("State");
            paid &= state != 0 && state != 4;
        }
        return StubServer.status(true, paid ? "The order is paid." : "The order is not paid yet.").put("Paid", paid);
    }

    /** The payment service's notice that the trade is paid; an order's trade makes the order paid. */
    boolean settle(String tradeNo) throws JSONException {
        JSONObject trade = trades.optJSONObject(tradeNo);
        if (trade == null || trade.getBoolean("Paid")) {
            return false;
        }
        trade.put("Paid", true);
        if (trade.has("OrderID")) {
            server.area(OrderArea.class).payable(trade.getString("User"), trade.getString("OrderID"))
                    .getJSONObject("Order").put("State", 1);
        }
        return true;
    }
}
