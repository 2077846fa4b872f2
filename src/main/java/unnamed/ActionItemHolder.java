/*
 * Plain public fields: every string starts as "" and type starts at 0. The JSON constructor fills
 * only title, name, value, sourceId and imageUrl; url, type, params and token keep their defaults
 * until assigned directly.
 */
package unnamed;

/**
 * One entry of an action form: an action to run (its address, type, parameters and the form's
 * token), a choice (its name and value), or an image (its source).
 */
public final class ActionItemHolder {
    public String title = "";
    public String url = "";
    public int type;
    public String params = "";
    public String token = "";
    public String name = "";
    public String value = "";
    public String sourceId = "";
    public String imageUrl = "";

    public ActionItemHolder() {
    }

    ActionItemHolder(JsonNode node) {
        title = node.getString("Title");
        name = node.getString("Name");
        value = node.getString("Value");
        sourceId = node.getString("SourceID");
        imageUrl = node.getString("ImageUrl");
    }
}
