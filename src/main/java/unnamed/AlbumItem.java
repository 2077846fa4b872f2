/*
 * Holds one entry of a photo list and lets it be passed between Android components as a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a photo list: a photo of the album (type 1, its file path as url and id) or the
 * add-photo entry that ends each list (type 3); a photo carries its upload's progress (100 when
 * uploaded) and whether its delete button shows.
 */
public final class AlbumItem implements Parcelable {
    public int type;
    public String url = "";
    public String imageId = "";
    public int progress;
    public int deleteVisible;

    public AlbumItem(int type, String path) {
        this.type = type;
        url = path;
        imageId = path;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, url, progress and deleteVisible in this order, and createFromParcel reads them
     * back in the same order. imageId is not written.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(url);
        out.writeInt(progress);
        out.writeInt(deleteVisible);
    }

    public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>() {
        public AlbumItem createFromParcel(Parcel in) {
            // The constructor also copies the url it reads into imageId, so an entry rebuilt from
            // a parcel has matching url and imageId.
            AlbumItem item = new AlbumItem(in.readInt(), in.readString());
            item.progress = in.readInt();
            item.deleteVisible = in.readInt();
            return item;
        }

        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
