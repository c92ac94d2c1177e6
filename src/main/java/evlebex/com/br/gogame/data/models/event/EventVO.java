/*
 * Event record that Gson parses from JSON and that is passed between Android components as a
 * Parcelable. It bundles plain strings with nested objects for the game, the user, the console,
 * the counts and the joined players. writeToParcel flattens everything into a Parcel, and CREATOR
 * hands that Parcel to the protected constructor, which rebuilds the fields in the same sequence,
 * so both methods must change together.
 */
package evlebex.com.br.gogame.data.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventVO implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("game")
    private GameVO gameVO;

    @SerializedName("start_datetime")
    private String startDatetime;

    @SerializedName("mode")
    private String mode;

    @SerializedName("title")
    private String title;

    @SerializedName("user")
    private UserVO userVO;

    @SerializedName("console")
    private ConsoleVO consoleVO;

    /**
     * Declared as ArrayList because createTypedArrayList returns one when unparcelling.
     */
    @SerializedName("players")
    private ArrayList<UserPlayerVO> userPlayerVOS;

    @SerializedName("counts")
    private CountVO counts;

    @SerializedName("user_status")
    private String userStatus;

    /**
     * Read order must mirror writeToParcel exactly: id, game, start time, mode, title, user,
     * console, players, counts, status.
     */
    protected EventVO(Parcel in) {
        id = in.readString();
        // readParcelable uses the given class loader to resolve the class name that
        // writeParcelable stored; an object written as null comes back null.
        gameVO = in.readParcelable(GameVO.class.getClassLoader());
        startDatetime = in.readString();
        mode = in.readString();
        title = in.readString();
        userVO = in.readParcelable(UserVO.class.getClassLoader());
        consoleVO = in.readParcelable(ConsoleVO.class.getClassLoader());
        // Typed lists store no class name per element, so UserPlayerVO.CREATOR must be supplied to
        // rebuild each entry; a list written as null comes back null.
        userPlayerVOS = in.createTypedArrayList(UserPlayerVO.CREATOR);
        counts = in.readParcelable(CountVO.class.getClassLoader());
        userStatus = in.readString();
    }

    public static final Creator<EventVO> CREATOR = new Creator<EventVO>() {
        @Override
        public EventVO createFromParcel(Parcel in) {
            return new EventVO(in);
        }

        @Override
        public EventVO[] newArray(int size) {
            return new EventVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GameVO getGameVO() {
        return gameVO;
    }

    public void setGameVO(GameVO gameVO) {
        this.gameVO = gameVO;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    public ConsoleVO getConsoleVO() {
        return consoleVO;
    }

    public void setConsoleVO(ConsoleVO consoleVO) {
        this.consoleVO = consoleVO;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by callers affect this
     * event.
     */
    public List<UserPlayerVO> getUserPlayerVOS() {
        return userPlayerVOS;
    }

    /**
     * Takes an ArrayList to match the field type the parcel code relies on.
     */
    public void setUserPlayerVOS(ArrayList<UserPlayerVO> userPlayerVOS) {
        this.userPlayerVOS = userPlayerVOS;
    }

    public CountVO getCounts() {
        return counts;
    }

    public void setCounts(CountVO counts) {
        this.counts = counts;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Nested objects are written with their class names and the caller's flags, which lets the
        // constructor resolve them and allows null values.
        dest.writeParcelable(gameVO, flags);
        dest.writeString(startDatetime);
        dest.writeString(mode);
        dest.writeString(title);
        dest.writeParcelable(userVO, flags);
        dest.writeParcelable(consoleVO, flags);
        // Written without per-element class names, so the reader relies on UserPlayerVO.CREATOR;
        // the element type cannot change unless both sides are updated.
        dest.writeTypedList(userPlayerVOS);
        dest.writeParcelable(counts, flags);
        dest.writeString(userStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
