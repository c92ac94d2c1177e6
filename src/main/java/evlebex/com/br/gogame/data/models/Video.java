/*
 * Holds a game video's name and video_id, parcelled in that order so it can travel inside a
 * parcelled Game. Its only constructor reads from a Parcel, in the order writeToParcel wrote.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video of a game (Game.videos in v1/Games2/details).
 */
public class Video implements Parcelable {

    private String name;
    private String video_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(video_id);
    }

    protected Video(Parcel in) {
        name = in.readString();
        video_id = in.readString();
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
