/*
 * Parcelable holder for one chat id, filled by Gson from the JSON key chat_id; the parcel carries
 * just that int.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewChat implements Parcelable {


    @SerializedName("chat_id")
    private int chatId;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(chatId);
    }

    /**
     * With no no-arg constructor, Gson allocates instances without running a constructor, and
     * chatId stays 0 when the key is absent.
     */
    protected NewChat(Parcel in) {
        chatId = in.readInt();
    }

    public static final Parcelable.Creator<NewChat> CREATOR = new Parcelable.Creator<NewChat>() {
        @Override
        public NewChat createFromParcel(Parcel source) {
            return new NewChat(source);
        }

        @Override
        public NewChat[] newArray(int size) {
            return new NewChat[size];
        }
    };


}
