/*
 * A picture attached to a feed card: an id, a name, an image URL and a redirect URL. Its four
 * strings are written and read in one fixed order, so it can travel inside a parcelled FeedItem.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Pic implements Parcelable {

    private String id;
    private String name;
    private String image_url;
    /**
     * redirect_url has no setter, so it changes only when a Pic is built from JSON or through
     * Pic(Parcel).
     */
    private String redirect_url;

    public Pic() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is id, name, image_url, redirect_url; Pic(Parcel) must read the same four in
        // the same order.
        out.writeString(id);
        out.writeString(name);
        out.writeString(image_url);
        out.writeString(redirect_url);
    }

    protected Pic(Parcel in) {
        id = in.readString();
        name = in.readString();
        image_url = in.readString();
        redirect_url = in.readString();
    }

    public static final Parcelable.Creator<Pic> CREATOR = new Parcelable.Creator<Pic>() {
        @Override
        public Pic createFromParcel(Parcel source) {
            return new Pic(source);
        }

        @Override
        public Pic[] newArray(int size) {
            return new Pic[size];
        }
    };
}
