/*
 * One feed card whose type picks the layout; the other fields are filled only as that type needs
 * them. So user, game, games, event, group, friends, pics or counts may each be null on a given
 * card. The like state and the counters can change after loading, through setHas_liked and
 * setCounts. The Parcelable pair copies the whole card, nested objects included, in one fixed
 * order so it can be handed to another screen.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import evlebex.com.br.gogame.data.models.user.User;

/**
 * One feed card. type selects the card layout (see the AppPreference feed types, "newsfeed",
 * "wish-game", "cleared-game", "group-creation", ...); the other fields are filled as the type
 * needs them.
 */
public class FeedItem implements Parcelable {

    private String id;
    private String type;
    private String card_datetime;
    /**
     * The like flag as the server's string; setHas_liked lets a screen update it after a like or
     * unlike without reloading the card.
     */
    private String has_liked;
    private User user;
    private Game game;
    /**
     * Arrays rather than lists, parcelled with writeTypedArray and rebuilt with createTypedArray.
     */
    private Game[] games;
    private Event event;
    private Group group;
    private User[] friends;
    private Pic[] pics;
    private Counts counts;

    public FeedItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getCard_datetime() {
        return card_datetime;
    }

    public String getHas_liked() {
        return has_liked;
    }

    public void setHas_liked(String has_liked) {
        this.has_liked = has_liked;
    }

    public User getUser() {
        return user;
    }

    public Game getGame() {
        return game;
    }

    public Game[] getGames() {
        return games;
    }

    public Event getEvent() {
        return event;
    }

    public Group getGroup() {
        return group;
    }

    public User[] getFriends() {
        return friends;
    }

    public Pic[] getPics() {
        return pics;
    }

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(type);
        out.writeString(card_datetime);
        out.writeString(has_liked);
        // Single nested objects go through writeParcelable, which records their class and allows
        // null. Arrays go through writeTypedArray, which records only the elements and needs the
        // matching CREATOR when read.
        out.writeParcelable(user, flags);
        out.writeParcelable(game, flags);
        out.writeTypedArray(games, flags);
        out.writeParcelable(event, flags);
        out.writeParcelable(group, flags);
        out.writeTypedArray(friends, flags);
        out.writeTypedArray(pics, flags);
        out.writeParcelable(counts, flags);
    }

    /**
     * Reads in exactly the write order: four strings, then user, game, games, event, group,
     * friends, pics, counts. A mismatch in order or kind misreads every later field.
     */
    protected FeedItem(Parcel in) {
        id = in.readString();
        type = in.readString();
        card_datetime = in.readString();
        has_liked = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        game = in.readParcelable(Game.class.getClassLoader());
        games = in.createTypedArray(Game.CREATOR);
        event = in.readParcelable(Event.class.getClassLoader());
        group = in.readParcelable(Group.class.getClassLoader());
        // friends are rebuilt with User.CREATOR and pics with Pic.CREATOR, the element types they
        // were written as.
        friends = in.createTypedArray(User.CREATOR);
        pics = in.createTypedArray(Pic.CREATOR);
        counts = in.readParcelable(Counts.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedItem> CREATOR = new Parcelable.Creator<FeedItem>() {
        @Override
        public FeedItem createFromParcel(Parcel source) {
            return new FeedItem(source);
        }

        @Override
        public FeedItem[] newArray(int size) {
            return new FeedItem[size];
        }
    };
}
