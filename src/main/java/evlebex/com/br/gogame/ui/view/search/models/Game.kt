/*
 * Game entry with empty-string defaults and an optional cover of the data-layer Covers type. It
 * can be flattened into a Parcel in the order id, name, photo, then covers.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

data class Game(
    val id: String = "", val name: String = "", val photo: String = "",
    val covers: evlebex.com.br.gogame.data.models.Covers? =
        null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<evlebex.com.br.gogame.data.models.Covers>(Game::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photo)
        // writeParcelable records the object's type along with it, so a null covers is allowed
        // here, unlike the strings.
        parcel.writeParcelable(covers, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(parcel)
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
