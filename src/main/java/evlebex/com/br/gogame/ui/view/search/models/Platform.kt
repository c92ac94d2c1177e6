/*
 * Holds a platform's id, name and photo and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same id, name, photo order, or the fields
 * come back swapped.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

data class Platform(val id: String, val name: String, val photo: String) : Parcelable {
    /**
     * Each string is forced with !!, so a parcel holding a null in any field throws instead of
     * building a Platform.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(photo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Platform> {
        override fun createFromParcel(parcel: Parcel): Platform {
            return Platform(parcel)
        }

        override fun newArray(size: Int): Array<Platform?> {
            return arrayOfNulls(size)
        }
    }
}
