/*
 * Holds one event as a Gson-mapped, Parcelable model: most scalar fields are strings, and the
 * game, owner, console and counts are nested models. Participants live in two collections, the
 * users list and the usersInvited map keyed by user id. addUsers and remUser update whichever of
 * the two exists, and getUsers falls back to the map when the list is null or empty. addUserOption
 * and removeUserOption read user_status when called and change the matching Counts tally.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import evlebex.com.br.gogame.data.models.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Event implements Parcelable {

    private String id;
    private String chat;

    private Game game;
    private String start_datetime;
    private String title;
    private String mode;
    private String count_pending;
    private String user_status;
    private User user;
    private Console console;

    @SerializedName("photo")
    private String photo;
    private String game_name;

    /**
     * Per-status tallies kept as strings; addUserOption and removeUserOption parse them to int on
     * every change.
     */
    private Counts counts;

    private String push_sent;
    private String update_at;

    /**
     * Invited users keyed by id, so one id is stored once; the Event(String, String) and Parcel
     * constructors leave it null, and then addUsers and remUser skip it.
     */
    private HashMap<String, User> usersInvited;

    /**
     * May be null or empty, in which case getUsers answers from usersInvited instead.
     */
    private ArrayList<User> users;

    /**
     * Adds to each collection that exists: the map is skipped when the id is already a key, the
     * list when contains finds an equal User. A null collection stays null and is not created
     * here.
     */
    public void addUsers(User user) {

        if (usersInvited != null && !usersInvited.containsKey(user.getId())) {
            this.usersInvited.put(user.getId(), user);
        }
        if (users != null && !users.contains(user)) {
            this.users.add(user);
        }

    }

    /**
     * Removes by id from the map and by equality from the list; a user absent from either is a
     * no-op there.
     */
    public void remUser(User user) {

        if (usersInvited != null) {
            this.usersInvited.remove(user.getId());
        }

        if (users != null) {
            this.users.remove(user);
        }

    }

    /**
     * Both users and usersInvited stay null until a setter fills them.
     */
    public Event(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public Event() {

        usersInvited = new HashMap<>();
    }

    public Event(String id) {
        this.id = id;
        usersInvited = new HashMap<>();
    }

    /**
     * Replaces the list reference. An argument typed as ArrayList resolves to this overload, while
     * one typed as List resolves to the appending setUsers below.
     */
    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    /**
     * Copies references, not contents: game, user, console and counts are the source's own
     * objects, so changing counts on the copy changes the source too. users comes through
     * getUsers, so an empty source list yields a new list built from the source's invited users.
     * usersInvited starts empty.
     */
    public Event(Event event) {
        id = event.getId();
        game = event.getGame();
        start_datetime = event.getStart_datetime();
        title = event.getTitle();
        mode = event.getMode();
        count_pending = event.getCount_pending();
        user_status = event.getUser_status();
        user = event.getUser();
        users = event.getUsers();
        console = event.getConsole();
        counts = event.getCounts();
        photo = event.getPhoto();
        usersInvited = new HashMap<>();
        game_name = event.game_name;
    }

    public Event(String id, String photo, Game game, String start_datetime, String title, String mode,
                 String count_pending, String push_sent, String update_at, String user_status, User user,
                 ArrayList<User> users, Console console, Counts counts, String game_name) {
        this.id = id;
        this.game = game;
        this.start_datetime = start_datetime;
        this.title = title;
        this.mode = mode;
        this.count_pending = count_pending;
        this.user_status = user_status;
        this.user = user;
        this.users = users;
        this.console = console;
        this.counts = counts;
        this.photo = photo;
        usersInvited = new HashMap<>();
        this.game_name = game_name;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    /**
     * Never returns null, so a missing title can be shown or compared without a check.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCount_pending() {
        return count_pending;
    }

    public void setCount_pending(String count_pending) {
        this.count_pending = count_pending;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * When the list is null or empty and the map exists, returns a new list of the map's values in
     * HashMap order, so adding to the result does not reach the event. Otherwise it returns the
     * stored list itself, or null when both are null.
     */
    public ArrayList<User> getUsers() {
        if (users == null || users.size() == 0) {
            if (usersInvited != null) {
                return new ArrayList<>(usersInvited.values());
            }
        }
        return users;
    }

    public Console getConsole() {
        return console;
    }

    public void setConsole(Console console) {
        this.console = console;
    }

    public Counts getCounts() {
        return counts;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match Event(Parcel) exactly. usersInvited is not written, so an
     * unparceled event has a null map.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(start_datetime);
        out.writeString(photo);
        out.writeString(title);
        out.writeString(mode);
        out.writeString(count_pending);
        out.writeString(user_status);
        out.writeString(push_sent);
        out.writeParcelable(user, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        out.writeTypedList(users);
        out.writeParcelable(console, flags);
        out.writeParcelable(counts, flags);
        out.writeParcelable(game, flags);
        out.writeString(game_name);
        out.writeString(chat);
        out.writeString(update_at);
    }

    /**
     * Reads in writeToParcel's order; each nested model is loaded with its own class loader.
     */
    protected Event(Parcel in) {
        id = in.readString();
        start_datetime = in.readString();
        photo = in.readString();
        title = in.readString();
        mode = in.readString();
        count_pending = in.readString();
        user_status = in.readString();
        push_sent = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        users = in.createTypedArrayList(User.CREATOR);
        console = in.readParcelable(Console.class.getClassLoader());
        counts = in.readParcelable(Counts.class.getClassLoader());
        game = in.readParcelable(Game.class.getClassLoader());
        game_name = in.readString();
        chat = in.readString();
        update_at = in.readString();
    }

    /**
     * Lets Android rebuild an Event from a Parcel and create typed arrays of it.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * Appends instead of replacing, creating the list on first use; passing the same list twice
     * duplicates its entries. The argument must not be null, since addAll would throw.
     */
    public void setUsers(List<User> users) {
        if (this.users == null) {
            this.users = new ArrayList<>();
        }

        this.users.addAll(users);

    }

    /**
     * Decrements the tally named by user_status, which must be allset, no or maybe; any other
     * status changes nothing. With allset "3" it becomes "2". user_status and counts must be
     * non-null and the tally a decimal integer string, or equals or parseInt throws.
     */
    public void removeUserOption() {

        if (getUser_status().equals("allset")) {

            getCounts().setAllset(String.valueOf(Integer.parseInt(getCounts().getAllset()) - 1));
        } else if (getUser_status().equals("no")) {
            getCounts().setNo(String.valueOf(Integer.parseInt(getCounts().getNo()) - 1));

        } else if (getUser_status().equals("maybe")) {

            getCounts().setMaybe(String.valueOf(Integer.parseInt(getCounts().getMaybe()) - 1));
        }

    }

    /**
     * Mirrors removeUserOption with an increment: status maybe with a maybe tally of "0" leaves it
     * "1".
     */
    public void addUserOption() {

        if (getUser_status().equals("allset")) {
            getCounts().setAllset(String.valueOf(Integer.parseInt(getCounts().getAllset()) + 1));
        } else if (getUser_status().equals("no")) {

            getCounts().setNo(String.valueOf(Integer.parseInt(getCounts().getNo()) + 1));
        } else if (getUser_status().equals("maybe")) {

            getCounts().setMaybe(String.valueOf(Integer.parseInt(getCounts().getMaybe()) + 1));
        }

    }

    /**
     * Goes through getUsers, so an empty list counts the invited map instead; the size is returned
     * as a decimal string.
     */
    public String totalUsers() {

        return String.valueOf(getUsers().size());

    }

    public String getPush_sent() {
        return push_sent;
    }

    public void setPush_sent(String push_sent) {
        this.push_sent = push_sent;
    }

    /**
     * Returns the live map, so edits to it change this event.
     */
    public HashMap<String, User> getUsersInvited() {
        return usersInvited;
    }

    public void setUsersInvited(HashMap<String, User> usersInvited) {
        this.usersInvited = usersInvited;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

}
