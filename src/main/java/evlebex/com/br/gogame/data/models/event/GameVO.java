/*
 * Carries an event's game as an id, a name and a nested CoverVO, mapped from JSON by the
 * SerializedName keys. It parcels the two strings and then the covers object. GameVO(Parcel) reads
 * them back in that order, using CoverVO's class loader so the nested object can be rebuilt.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The game of an event found by search (EventVO "game").
 */
public class GameVO implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("covers")
    private CoverVO covers;

    protected GameVO(Parcel in) {
        id = in.readString();
        name = in.readString();
        covers = in.readParcelable(CoverVO.class.getClassLoader());
    }

    public static final Creator<GameVO> CREATOR = new Creator<GameVO>() {
        @Override
        public GameVO createFromParcel(Parcel in) {
            return new GameVO(in);
        }

        @Override
        public GameVO[] newArray(int size) {
            return new GameVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CoverVO getCovers() {
        return covers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // writeParcelable stores the class of covers along with its data, so a null covers is
        // written and read back as null.
        dest.writeParcelable(covers, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
