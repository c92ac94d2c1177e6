/*
 * Carries a search request as a Parcelable so it can pass between Android components: query text,
 * an int type, a console filter and an origin string. The fields are public and are also reachable
 * through getters and setters.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GoGameSearch implements Parcelable {

    public String query;
    public int type;
    public String consoleFilter;
    public String origin;

    public GoGameSearch(String query, int type, String consoleFilter, String origin) {
        this.query = query;
        this.type = type;
        this.consoleFilter = consoleFilter;
        this.origin = origin;
    }

    /**
     * Only type is set; query, consoleFilter and origin stay null.
     */
    public GoGameSearch(int type) {
        this.type = type;
    }

    /**
     * Leaves every string null and type at 0.
     */
    public GoGameSearch() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConsoleFilter() {
        return consoleFilter;
    }

    public void setConsoleFilter(String consoleFilter) {
        this.consoleFilter = consoleFilter;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match GoGameSearch(Parcel): query, type, consoleFilter, origin; null
     * strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(query);
        out.writeInt(type);
        out.writeString(consoleFilter);
        out.writeString(origin);
    }

    /**
     * Reads the four fields in the order writeToParcel wrote them.
     */
    protected GoGameSearch(Parcel in) {
        query = in.readString();
        type = in.readInt();
        consoleFilter = in.readString();
        origin = in.readString();
    }

    public static final Parcelable.Creator<GoGameSearch> CREATOR = new Parcelable.Creator<GoGameSearch>() {
        @Override
        public GoGameSearch createFromParcel(Parcel source) {
            return new GoGameSearch(source);
        }

        @Override
        public GoGameSearch[] newArray(int size) {
            return new GoGameSearch[size];
        }
    };

}
