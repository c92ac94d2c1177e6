/*
 * Carries the event's creator as id, nickname and avatar strings, mapped from JSON by their
 * SerializedName keys. It has the same fields and parcel layout as UserPlayerVO, but it is a
 * separate type that is read back only through its own CREATOR. writeToParcel and UserVO(Parcel)
 * both use the order id, nickname, avatar.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The creator of an event found by search (EventVO "user").
 */
public class UserVO implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    protected UserVO(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
    }

    public static final Creator<UserVO> CREATOR = new Creator<UserVO>() {
        @Override
        public UserVO createFromParcel(Parcel in) {
            return new UserVO(in);
        }

        @Override
        public UserVO[] newArray(int size) {
            return new UserVO[size];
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
        // Any new field must be added here and in UserVO(Parcel) at the same position.
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
