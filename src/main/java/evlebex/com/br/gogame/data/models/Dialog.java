package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat dialog of the user (User.dialog, v1/Users2/chatFriends). None of its fields are read by
 * the app.
 */
public class Dialog implements Parcelable {

    public Dialog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    protected Dialog(Parcel in) {
    }

    public static final Parcelable.Creator<Dialog> CREATOR = new Parcelable.Creator<Dialog>() {
        @Override
        public Dialog createFromParcel(Parcel source) {
            return new Dialog(source);
        }

        @Override
        public Dialog[] newArray(int size) {
            return new Dialog[size];
        }
    };
}
