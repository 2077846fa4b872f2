/*
 * A place with an id and a name, built from JSON, from the empty constructor or from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place of the city list (a province, a city or a district), also a district that filters a shop
 * list. It travels in intents both as a parcel (the chosen path) and inside serialized results.
 */
public final class CityItem implements Parcelable, Serializable {
    public int id;
    public String name = "";

    /**
     * Reads the fields in the order writeToParcel writes them, id then name; changing one order
     * without the other mixes up the values.
     */
    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            CityItem item = new CityItem();
            item.id = in.readInt();
            item.name = in.readString();
            return item;
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };

    public CityItem() {
    }

    /**
     * Reads ID and Name from one entry of a city list.
     */
    CityItem(JsonNode node) {
        id = node.getInt("ID");
        name = node.getString("Name");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }
}
