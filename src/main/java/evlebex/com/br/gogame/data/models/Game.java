/*
 * Holds one game as a Gson-mapped, Parcelable model whose flags (favorite, owned, wishlist,
 * selected) are "1"/"0" strings. Their getters and boolean checks turn a null or empty flag into
 * "0" and store it back, so reading a flag also normalizes the field; gameStatus defaults to "1"
 * the same way. Equality rests on the pair of id and console id, with getConsole_id falling back
 * to the nested console's id. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import evlebex.com.br.gogame.data.models.user.User;

import java.util.ArrayList;
import java.util.List;

public class Game implements Parcelable {

    /**
     * Gson calls this no-arg constructor, so the list initializers run and lists missing from the
     * JSON stay empty instead of null.
     */
    public Game() {
    }

    private String id;
    private String name;

    private String platform_id;
    private String platform_name;
    private String platform_label;
    private String platform_icon;

    /**
     * Read from the JSON key is_favorite.
     */
    @SerializedName("is_favorite")
    private String favorite;
    private String console_id;
    private String summary;
    private String rating;
    private String releaseDate;
    private String owned;
    private String count_friends;
    /**
     * Read from the JSON key in_wishlist.
     */
    @SerializedName("in_wishlist")
    private String inWishList;
    private String score;
    private String gameStatus;
    private String is_friend_favorite;

    private Console console;
    private Covers covers;

    /**
     * These lists start empty, but setPlatforms, setFriends or unparceling can replace them,
     * including with null.
     */
    private List<Console> platforms = new ArrayList<>();
    private List<User> friends = new ArrayList<>();

    /**
     * Selection flag, "1" meaning selected; normalized to "0" like the other flags.
     */
    private String selected;
    private List<String> genres = new ArrayList<>();
    private List<String> themes = new ArrayList<>();
    private List<String> companies = new ArrayList<>();
    private List<Video> videos = new ArrayList<>();

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getPlatform_label() {
        return platform_label;
    }

    public void setPlatform_label(String platform_label) {
        this.platform_label = platform_label;
    }

    public String getPlatform_icon() {
        return platform_icon;
    }

    public void setPlatform_icon(String platform_icon) {
        this.platform_icon = platform_icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFavorite(String favorite) {

        this.favorite = favorite;
    }

    /**
     * An explicit console_id wins over the nested console, and the result is null when both are
     * absent.
     */
    public String getConsole_id() {
        // Falls back to the console's id without storing it
        String console_id = this.console_id;
        if (console_id == null) {
            if (console != null) {
                console_id = console.getId();
            }
        }
        return console_id;
    }

    public void setConsole_id(String console_id) {
        this.console_id = console_id;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Writes "0" into the field when it is null or empty, so a later writeToParcel sends "0"
     * instead of null.
     */
    public String getOwned() {
        if (owned == null || owned.equals("")) {
            owned = "0";
        }
        return owned;
    }

    /**
     * True only for exactly "1"; a value such as "2" or "true" reads as false.
     */
    public boolean isOwned() {
        if (owned == null || owned.equals("")) {
            owned = "0";
        }
        return owned.equals("1");
    }

    public void setOwned(String owned) {
        this.owned = owned;
    }

    public String getScore() {
        return score;
    }

    /**
     * Same normalization as getOwned: null or empty becomes a stored "0".
     */
    public String getInWishList() {
        if (inWishList == null || inWishList.equals("")) {
            this.inWishList = "0";
        }
        return inWishList;
    }

    /**
     * True only for "1", after storing "0" in place of a null or empty value.
     */
    public boolean IsInWishList() {

        if (inWishList == null || inWishList.equals("")) {
            this.inWishList = "0";
        }
        return inWishList.equals("1");
    }

    public void setInWishList(String inWishList) {
        this.inWishList = inWishList;
    }

    /**
     * Normalizes a null or empty selected to a stored "0" before returning it.
     */
    public String getSelected() {
        if (selected == null || selected.equals("")) {
            selected = "0";
        }
        return selected;
    }

    /**
     * Same rule as isOwned, applied to selected.
     */
    public boolean isSelected() {
        if (selected == null || selected.equals("")) {
            selected = "0";
        }
        return selected.equals("1");
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Unlike the flags, a null or empty status defaults to "1" and is stored that way.
     */
    public String getGameStatus() {
        if (gameStatus == null || gameStatus.equals("")) {
            gameStatus = "1";
        }
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getIs_friend_favorite() {
        return is_friend_favorite;
    }

    public Console getConsole() {
        return console;
    }

    public void setConsole(Console console) {
        this.console = console;
    }

    public Covers getCovers() {
        return covers;
    }

    public void setCovers(Covers covers) {
        this.covers = covers;
    }

    public List<Console> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<Console> platforms) {
        this.platforms = platforms;
    }

    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Stores "0" when the favorite flag is null or empty, then returns it.
     */
    public String getFavorite() {
        if (favorite == null || favorite.equals("")) {
            favorite = "0";
        }
        return favorite;
    }

    /**
     * True only for "1"; a missing flag becomes "0" and reads false.
     */
    public boolean isFavorite() {
        if (favorite == null || favorite.equals("")) {
            favorite = "0";
        }
        return favorite.equals("1");
    }

    public void setFriends(List<User> friends) {
        this.friends = friends;
    }

    public List<User> getFriends() {
        return friends;
    }

    /**
     * Compares id and console id with null equal only to null. Console ids come through
     * getConsole_id, so a game whose console_id field is null but whose console has id "4" equals
     * one with console_id "4", while ids "10"/"10" on consoles "4" and "5" are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Game)) return false;
        Game other = (Game) o;
        String consoleId = getConsole_id();
        String otherConsoleId = other.getConsole_id();
        return (getId() != null ? getId().equals(other.getId()) : other.getId() == null)
                && (consoleId != null ? consoleId.equals(otherConsoleId) : otherConsoleId == null);
    }

    /**
     * Hashes the same two values equals compares: 31 * id.hashCode() plus the console id's hash,
     * or plus 0 when the console id is null. getId() must be non-null here.
     */
    @Override
    public int hashCode() {


        int result = getId().hashCode();
        result = 31 * result + (getConsole_id() != null ? getConsole_id().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match Game(Parcel) exactly; a null list is written as a marker that
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(platform_id);
        out.writeString(platform_name);
        out.writeString(platform_label);
        out.writeString(platform_icon);
        out.writeString(favorite);
        out.writeString(console_id);
        out.writeString(summary);
        out.writeString(rating);
        out.writeString(releaseDate);
        out.writeString(owned);
        out.writeString(count_friends);
        out.writeString(inWishList);
        out.writeString(gameStatus);
        out.writeString(selected);
        out.writeString(score);
        out.writeString(is_friend_favorite);
        out.writeParcelable(console, flags);
        out.writeParcelable(covers, flags);
        out.writeTypedList(platforms);
        out.writeTypedList(friends);
        out.writeStringList(genres);
        out.writeStringList(themes);
        out.writeStringList(companies);
        out.writeTypedList(videos);
    }

    /**
     * Reads in writeToParcel's order, replacing the initializer lists with whatever was written.
     */
    protected Game(Parcel in) {
        id = in.readString();
        name = in.readString();
        platform_id = in.readString();
        platform_name = in.readString();
        platform_label = in.readString();
        platform_icon = in.readString();
        favorite = in.readString();
        console_id = in.readString();
        summary = in.readString();
        rating = in.readString();
        releaseDate = in.readString();
        owned = in.readString();
        count_friends = in.readString();
        inWishList = in.readString();
        gameStatus = in.readString();
        selected = in.readString();
        score = in.readString();
        is_friend_favorite = in.readString();
        console = in.readParcelable(Console.class.getClassLoader());
        covers = in.readParcelable(Covers.class.getClassLoader());
        platforms = in.createTypedArrayList(Console.CREATOR);
        friends = in.createTypedArrayList(User.CREATOR);
        genres = in.createStringArrayList();
        themes = in.createStringArrayList();
        companies = in.createStringArrayList();
        videos = in.createTypedArrayList(Video.CREATOR);
    }

    /**
     * Lets Android rebuild a Game from a Parcel and create typed arrays of it.
     */
    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel source) {
            return new Game(source);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
