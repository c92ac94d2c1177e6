/*
 * Pairs one Console with its game count, held as text, and a list of featured Game items. All
 * three are parcelled so the summary can be handed between screens whole.
 */
package evlebex.com.br.gogame.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's games on one console (v1/Games2/summary/{id}): the console, how many games and a few
 * featured ones.
 */
public class ConsoleSummary implements Parcelable {

    private Console console;
    private String total_games;
    private List<Game> featured_games = new ArrayList<>();

    public Console getConsole() {
        return console;
    }

    public String getTotal_games() {
        return total_games;
    }

    public List<Game> getFeatured_games() {
        return featured_games;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(console, flags);
        out.writeString(total_games);
        // writeTypedList writes each Game through Game's own writeToParcel; the reader must call
        // createTypedArrayList with Game.CREATOR at the same position.
        out.writeTypedList(featured_games);
    }

    protected ConsoleSummary(Parcel in) {
        console = in.readParcelable(Console.class.getClassLoader());
        total_games = in.readString();
        // Replaces the field's initial empty list with the list read from the parcel.
        featured_games = in.createTypedArrayList(Game.CREATOR);
    }

    public static final Parcelable.Creator<ConsoleSummary> CREATOR = new Parcelable.Creator<ConsoleSummary>() {
        @Override
        public ConsoleSummary createFromParcel(Parcel source) {
            return new ConsoleSummary(source);
        }

        @Override
        public ConsoleSummary[] newArray(int size) {
            return new ConsoleSummary[size];
        }
    };
}
