/*
 * Carries the id, name and icon of an event's platform; Gson fills them through the SerializedName
 * keys, and otherwise the object is rebuilt only from a Parcel. writeToParcel and
 * ConsoleVO(Parcel) handle the three strings in the same order, so the object survives being
 * passed along with its event.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The platform of an event found by search (EventVO "console"); parcelled with its event.
 */
public class ConsoleVO implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    protected ConsoleVO(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<ConsoleVO> CREATOR = new Creator<ConsoleVO>() {
        @Override
        public ConsoleVO createFromParcel(Parcel in) {
            return new ConsoleVO(in);
        }

        @Override
        public ConsoleVO[] newArray(int size) {
            return new ConsoleVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror ConsoleVO(Parcel). Reordering these writes without changing the reads would,
        // for instance, swap name and icon.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
