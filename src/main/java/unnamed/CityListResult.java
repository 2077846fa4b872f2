/*
 * Parses a city list reply: StatusInfo, the HasChildren flag, and the Cities array turned into
 * CityItem objects in order. It is serializable so it can travel in intents, and its untyped list
 * holds only CityItem values.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places one level below a place, from /weshop/shop/WsCityList.
 */
public final class CityListResult implements Serializable {
    public final ApiResult2 status;
    public final boolean hasChildren;
    public final ArrayList cities = new ArrayList();

    CityListResult(JsonNode node) {
        status = new ApiResult2(node.getObject("StatusInfo"));
        hasChildren = node.getBoolean("HasChildren");
        for (JsonNode city : node.getList("Cities")) {
            cities.add(new CityItem(city));
        }
    }
}
