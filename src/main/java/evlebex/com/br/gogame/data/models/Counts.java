/*
 * Holds the counters of a feed card or an event as strings, exactly as the server sends them.
 * Callers parse them when they need numbers and store new values through the setters. The
 * Parcelable pair copies all seven fields in one fixed order.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counters of a feed card (comments, likes, more_games) or of an event (allset, no, maybe,
 * total). All arrive as numeric strings.
 */
public class Counts implements Parcelable {

    private String comments;
    private String likes;
    /**
     * more_games has no setter, so it changes only when a new Counts arrives from JSON or from a
     * parcel.
     */
    private String more_games;
    /**
     * allset, no and maybe are separate tallies; total is stored on its own and is not computed
     * from them here.
     */
    private String allset;
    private String no;
    private String maybe;
    private String total;

    public Counts() {
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getMore_games() {
        return more_games;
    }

    public String getAllset() {
        return allset;
    }

    public void setAllset(String allset) {
        this.allset = allset;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getMaybe() {
        return maybe;
    }

    public void setMaybe(String maybe) {
        this.maybe = maybe;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (comments, likes, more_games, allset, no, maybe, total) must equal the
        // read order in Counts(Parcel). A null string is parcelled and read back as null.
        out.writeString(comments);
        out.writeString(likes);
        out.writeString(more_games);
        out.writeString(allset);
        out.writeString(no);
        out.writeString(maybe);
        out.writeString(total);
    }

    protected Counts(Parcel in) {
        comments = in.readString();
        likes = in.readString();
        more_games = in.readString();
        allset = in.readString();
        no = in.readString();
        maybe = in.readString();
        total = in.readString();
    }

    public static final Parcelable.Creator<Counts> CREATOR = new Parcelable.Creator<Counts>() {
        @Override
        public Counts createFromParcel(Parcel source) {
            return new Counts(source);
        }

        @Override
        public Counts[] newArray(int size) {
            return new Counts[size];
        }
    };
}
