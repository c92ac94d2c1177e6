/*
 * Models one gaming platform as the server lists it and as the user holds it. Ownership, favourite
 * and wishlist are kept as the server's strings, and a local check flag serves selection screens.
 * Equality and hashing rest on id alone, so platforms from different lists can be matched with
 * contains or removed by id. The Parcelable pair copies every field, check included.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Console implements Parcelable {

    private String id;
    private String name;
    private String label;
    private String icon;
    private String owned;

    /**
     * The JSON key is_favorite lands here as its raw string, with no conversion to boolean.
     */
    @SerializedName("is_favorite")
    private String favorite;

    @SerializedName("in_wishlist")
    private String inWishList;

    private String gameStatus;

    @SerializedName("user_id")
    private String userId;

    /**
     * Local selection state toggled through setCheck; it is parcelled as a byte but plays no part
     * in equals or hashCode.
     */
    private boolean check;

    public Console() {
    }

    public Console(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOwned() {
        return owned;
    }

    public boolean isOwned() {
        // Only the exact string "1" counts as owned; null, "0" or "true" all give false.
        return "1".equals(owned);
    }

    public void setOwned(String owned) {
        this.owned = owned;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getInWishList() {
        return inWishList;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** The same platform, as the selection lists compare the server's list with the user's own. */
    @Override
    public boolean equals(Object o) {
        // Two consoles are equal when their ids are equal; a console with a null id equals only
        // itself, even against another console whose id is null.
        return this == o || o instanceof Console && id != null && id.equals(((Console) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids hash alike, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(label);
        out.writeString(icon);
        out.writeString(owned);
        out.writeString(favorite);
        out.writeString(inWishList);
        out.writeString(gameStatus);
        out.writeString(userId);
        // check goes out as one byte, 1 or 0, and Console(Parcel) reads any nonzero byte as true;
        // this byte is last in both the write and the read order.
        out.writeByte((byte) (check ? 1 : 0));
    }

    protected Console(Parcel in) {
        id = in.readString();
        name = in.readString();
        label = in.readString();
        icon = in.readString();
        owned = in.readString();
        favorite = in.readString();
        inWishList = in.readString();
        gameStatus = in.readString();
        userId = in.readString();
        check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Console> CREATOR = new Parcelable.Creator<Console>() {
        @Override
        public Console createFromParcel(Parcel source) {
            return new Console(source);
        }

        @Override
        public Console[] newArray(int size) {
            return new Console[size];
        }
    };
}
