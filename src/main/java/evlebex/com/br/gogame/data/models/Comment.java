/*
 * A feed comment is built first from its author and text, before it has an id or timestamp; setId
 * and setComment_datetime fill those later. The Parcelable pair carries all four fields between
 * components.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import evlebex.com.br.gogame.data.models.user.User;

public class Comment implements Parcelable {

    private String id;
    private String comment;
    private String comment_datetime;
    private User user;

    /**
     * Leaves id and comment_datetime null until the setters are called.
     */
    public Comment(User user, String comment) {
        this.user = user;
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_datetime() {
        return comment_datetime;
    }

    public void setComment_datetime(String comment_datetime) {
        this.comment_datetime = comment_datetime;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (id, comment, datetime, user) must match the reads in Comment(Parcel);
        // changing one without the other shifts every later field.
        out.writeString(id);
        out.writeString(comment);
        out.writeString(comment_datetime);
        out.writeParcelable(user, flags);
    }

    protected Comment(Parcel in) {
        id = in.readString();
        comment = in.readString();
        comment_datetime = in.readString();
        // Uses User's class loader so the nested User, written with writeParcelable, can be
        // rebuilt.
        user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
