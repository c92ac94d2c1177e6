/*
 * Holds a cover image URL in three sizes: thumb, small and big. getNonNullCover picks the largest
 * one present. The Parcelable pair copies the three URLs in that order.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Covers implements Parcelable {

    private String thumb;
    private String small;
    private String big;

    public Covers() {
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSmall() {
        return small;
    }

    public String getBig() {
        return big;
    }

    /**
     * The largest cover the server sent: big, then small, then thumb; null when none is set.
     */
    public String getNonNullCover() {
        if (big != null) {
            return big;
        }
        if (small != null) {
            return small;
        }
        // Reached only when big and small are both null. For example, with only thumb set the
        // result is thumb; with nothing set it is null.
        return thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written as thumb, small, big; Covers(Parcel) must read them back in this same order.
        out.writeString(thumb);
        out.writeString(small);
        out.writeString(big);
    }

    protected Covers(Parcel in) {
        thumb = in.readString();
        small = in.readString();
        big = in.readString();
    }

    public static final Parcelable.Creator<Covers> CREATOR = new Parcelable.Creator<Covers>() {
        @Override
        public Covers createFromParcel(Parcel source) {
            return new Covers(source);
        }

        @Override
        public Covers[] newArray(int size) {
            return new Covers[size];
        }
    };
}
