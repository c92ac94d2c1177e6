/*
 * Chat model used three ways: Gson fills it from backend JSON, Room stores it as a chat_item row
 * keyed by id, and Parcelable passes it between Android components. The parcel constructor must
 * read id, name, members and isGroup in the same order that writeToParcel writes them. compareTo
 * sorts by name ignoring case and places chats with no name first.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import evlebex.com.br.gogame.data.models.user.User;

import java.util.List;

/**
 * A chat of the PHP backend (v2.7.10/chats/userChats2), also kept in the chat_item table.
 * is_group tells group chats (1) from private chats (0); items built from events by
 * EventsRepository never set it, so it starts as 1. members needs a List&lt;User&gt; type converter
 * on the database. Natural order is by name.
 */
@Entity(tableName = "chat_item")
public class ChatItem implements Parcelable, Comparable<ChatItem> {

    /**
     * Starts as the empty string, so the non-null primary key holds before a setter or Gson
     * supplies an id.
     */
    @PrimaryKey
    @NonNull
    private String id = "";

    private String name;

    private List<User> members;

    @SerializedName("is_group")
    @ColumnInfo(name = "is_group")
    private int isGroup = 1;

    public ChatItem() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<User> getMembers() {
        return members;
    }

    public void setMembers(List<User> members) {
        this.members = members;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    @Override
    public int compareTo(ChatItem other) {
        // Null names sort before any named chat and tie with each other; null against "abc" gives
        // -1.
        if (name == null) {
            return other.name == null ? 0 : -1;
        }
        if (other.name == null) {
            return 1;
        }
        return name.compareToIgnoreCase(other.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        // Members are written in User's Parcelable form, and the parcel constructor reads them
        // back with User.CREATOR.
        out.writeTypedList(members);
        out.writeInt(isGroup);
    }

    @Ignore
    protected ChatItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        members = in.createTypedArrayList(User.CREATOR);
        isGroup = in.readInt();
    }

    public static final Parcelable.Creator<ChatItem> CREATOR = new Parcelable.Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel source) {
            return new ChatItem(source);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };
}
