/*
 * Parses the personal center answer in order. It reads the status, the account id and name, the
 * check-in flag, count and data, then one ActionItem for each entry of Items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The personal center: the user's account, the check-in state and the center's items.
 */
public final class HomePageData implements Serializable {
    public final ApiResult2 result;
    /**
     * Created empty and filled in the constructor, so the reference stays final while its fields
     * are set.
     */
    public final Account account = new Account();
    public boolean checkedIn;
    public int checkInCount;
    public String checkInData;
    public final ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    /** The user the center belongs to. */
    public static final class Account implements Serializable {
        public String id;
        public String name;
    }

    HomePageData(JsonNode node) {
        result = new ApiResult2(node.getObject("StatusInfo"));
        // The Account object is looked up twice, once for each field.
        account.id = node.getObject("Account").getString("ID");
        account.name = node.getObject("Account").getString("Name");
        checkedIn = node.getBoolean("CheckedIn");
        checkInCount = node.getInt("CheckInCount");
        checkInData = node.getString("CheckInData");
        for (JsonNode item : node.getList("Items")) {
            items.add(new ActionItem(item));
        }
    }
}
