/*
 * Wraps an org.json object and reads every value with the opt methods. These return a default
 * instead of throwing when a key is missing or holds the wrong type.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One object of a server answer. A missing part reads as empty, so the result classes can read
 * what they need without checks of their own.
 */
public final class JsonNode {
    private final JSONObject json;

    public JsonNode(JSONObject json) {
        // A null object becomes an empty one, so a chain such as
        // getObject("Paging").getInt("PageCount") ends at 0 instead of failing.
        this.json = json == null ? new JSONObject() : json;
    }

    /**
     * Only this constructor throws, when the text is not a JSON object.
     */
    public JsonNode(String text) throws org.json.JSONException {
        this(new JSONObject(text));
    }

    public JsonNode getObject(String name) {
        return new JsonNode(json.optJSONObject(name));
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public String getString(String name) {
        return json.optString(name, "");
    }

    public int getInt(String name) {
        return json.optInt(name, 0);
    }

    public boolean getBoolean(String name) {
        return json.optBoolean(name, false);
    }

    public ArrayList<JsonNode> getList(String name) {
        ArrayList<JsonNode> list = new ArrayList<JsonNode>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            // An array element that is not an object becomes an empty node, so the list keeps one
            // entry for each element.
            list.add(new JsonNode(array.optJSONObject(i)));
        }
        return list;
    }
}
