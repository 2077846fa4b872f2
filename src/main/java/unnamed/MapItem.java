/*
 * Copies each field from the answer once. Every field is text, so a missing one reads as an empty
 * string. Being Serializable, the whole object can travel inside a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * A place on a map and its card: coordinates in degrees as text (empty when unknown), and what
 * the card shows.
 */
public final class MapItem implements Serializable {
    public String latitude;
    public String longitude;
    public String title;
    public String address;
    public String openTime;
    public String phone;
    public String imageUrl;

    MapItem(JsonNode node) {
        latitude = node.getString("Latitude");
        longitude = node.getString("Longitude");
        title = node.getString("Title");
        address = node.getString("Address");
        openTime = node.getString("OpenTime");
        phone = node.getString("Phone");
        imageUrl = node.getString("ImageUrl");
    }
}
