/*
 * Carries one event participant as id, nickname and avatar strings, taken from JSON by their
 * SerializedName keys; otherwise the object is rebuilt only from a Parcel. writeToParcel emits the
 * three fields in the order the constructor reads them, so the players can pass between screens
 * with their event.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One participant of an event found by search (EventVO "players").
 */
public class UserPlayerVO implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    protected UserPlayerVO(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
    }

    public static final Creator<UserPlayerVO> CREATOR = new Creator<UserPlayerVO>() {
        @Override
        public UserPlayerVO createFromParcel(Parcel in) {
            return new UserPlayerVO(in);
        }

        @Override
        public UserPlayerVO[] newArray(int size) {
            return new UserPlayerVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, nickname, avatar must match UserPlayerVO(Parcel).
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
