/*
 * Parcelable holder of two counts, allset and total, kept as the strings that arrive in JSON so
 * events can carry them between Android components.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountVO implements Parcelable {

    @SerializedName("allset")
    private String allset;

    @SerializedName("total")
    private String total;

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would exchange the values.
     */
    protected CountVO(Parcel in) {
        allset = in.readString();
        total = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CountVO> CREATOR = new Creator<CountVO>() {
        @Override
        public CountVO createFromParcel(Parcel in) {
            return new CountVO(in);
        }

        @Override
        public CountVO[] newArray(int size) {
            return new CountVO[size];
        }
    };

    public String getAllset() {
        return allset;
    }

    public void setAllset(String allset) {
        this.allset = allset;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allset);
        dest.writeString(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
