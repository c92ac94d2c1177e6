/*
 * Parcelable pair of image addresses for a cover, a thumbnail and a large version, filled from the
 * JSON keys thumb and big and passed between Android components through a Parcel.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CoverVO implements Parcelable{

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("big")
    private String big;

    /**
     * Field order here must match writeToParcel: thumb first, then big.
     */
    protected CoverVO(Parcel in) {
        thumb = in.readString();
        big = in.readString();
    }

    public static final Creator<CoverVO> CREATOR = new Creator<CoverVO>() {
        @Override
        public CoverVO createFromParcel(Parcel in) {
            return new CoverVO(in);
        }

        @Override
        public CoverVO[] newArray(int size) {
            return new CoverVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(big);
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    /**
     * Static accessor that returns the same CREATOR instance Android uses to unparcel.
     */
    public static Creator<CoverVO> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }
}
