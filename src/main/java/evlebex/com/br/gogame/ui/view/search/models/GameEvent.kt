/*
 * Carries an event's name and its Covers between components as a Parcelable. writeToParcel writes
 * the name and then the cover, and the Parcel constructor reads them back in that same order.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

data class GameEvent(val name: String, val covers: Covers) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Covers.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Covers is written in place, with no class name before it, so the constructor reads it
        // back straight through Covers.CREATOR.
        covers.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameEvent> {
        override fun createFromParcel(parcel: Parcel): GameEvent {
            return GameEvent(parcel)
        }

        override fun newArray(size: Int): Array<GameEvent?> {
            return arrayOfNulls(size)
        }
    }
}
