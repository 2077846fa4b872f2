/*
 * Holds one receiver address parsed from a node; Book parses a whole address book answer into its
 * status and the addresses in the server's order. Being Serializable lets
 * OrderSubmitResultListener read a chosen address from an Intent extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A receiver address of the user's address book.
 */
public final class ReceiverAddress implements Serializable {
    public String id;
    public String name;
    public String phone;
    public String postcode;
    public String address;
    public boolean isDefault;

    public ReceiverAddress(JsonNode node) {
        id = node.getString("ID");
        name = node.getString("Name");
        phone = node.getString("Phone");
        postcode = node.getString("Postcode");
        address = node.getString("Address");
        // isDefault is taken as the server sends it; nothing here keeps it to one address.
        isDefault = node.getBoolean("IsDefault");
    }

    /** The address book as the server sends it. */
    public static final class Book {
        public final ApiResult2 status;
        public final ArrayList<ReceiverAddress> addresses = new ArrayList<ReceiverAddress>();

        public Book(JsonNode node) {
            status = new ApiResult2(node.getObject("StatusInfo"));
            // Each element of Addresses becomes one ReceiverAddress, keeping the server's order.
            for (JsonNode address : node.getList("Addresses")) {
                addresses.add(new ReceiverAddress(address));
            }
        }
    }
}
