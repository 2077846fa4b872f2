/*
 * Builds one entry from a server JSON node, reading every field once in the constructor. Texts
 * that may be absent (amount, status, condition, benefit) go through label(), so an empty text
 * becomes a null Label and callers test for null, not for an empty string. The tap action is kept
 * only when the node's Action carries a nonzero ActionID, and hasDateRange is derived from the two
 * date texts.
 */
package unnamed;

/**
 * One entry of a list of an order's items or of the user's coupons, as the server sends it; a
 * promotion of a cart's group or of an order also comes as one.
 */
public final class OrderItemEntry {
    /** A text the server sends, such as an amount or a state. */
    public static final class Label {
        public final String text;

        Label(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public int type;
    /** The log id of a coupon given to the user; 0 for a coupon the user holds. */
    public int id;
    public String title;
    /** Null when the server sends none. */
    public Label amount;
    /** Null when the server sends none. */
    public Label status;
    public boolean hasDateRange;
    public String startDate;
    public String endDate;
    public int points;
    public String pointDate;
    public String code;
    /** What a tap on the entry opens; null when it opens nothing. */
    public ActionItem action;
    /** A promotion's condition and benefit; null when the server sends none. */
    public Label condition;
    public Label benefit;
    public boolean selected;

    OrderItemEntry(JsonNode node) {
        type = node.getInt("Type");
        id = node.getInt("ID");
        title = node.getString("Title");
        amount = label(node.getString("Amount"));
        status = label(node.getString("Status"));
        startDate = node.getString("StartDate");
        endDate = node.getString("EndDate");
        // Both dates must be non-empty; a start date with an empty end date leaves hasDateRange
        // false, while startDate still holds its text.
        hasDateRange = !startDate.equals("") && !endDate.equals("");
        points = node.getInt("Points");
        pointDate = node.getString("PointDate");
        code = node.getString("Code");
        JsonNode actionNode = node.getObject("Action");
        // An ActionID of 0 leaves action null; any other id builds the ActionItem from that same
        // Action object.
        action = actionNode.getInt("ActionID") != 0 ? new ActionItem(actionNode) : null;
        condition = label(node.getString("Condition"));
        benefit = label(node.getString("Benefit"));
        selected = node.getBoolean("Selected");
    }

    /**
     * Calls equals on text, so text must not be null; an empty text and a missing Label look the
     * same to callers.
     */
    private static Label label(String text) {
        return text.equals("") ? null : new Label(text);
    }
}
