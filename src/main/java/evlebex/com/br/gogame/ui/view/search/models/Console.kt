/*
 * Console value with a Parcelable form holding id, name and icon as strings. The parcel
 * constructor reads them in the same order writeToParcel writes them.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

data class Console(val id: String, val name: String, val icon: String) : Parcelable {
    /**
     * The !! operators throw NullPointerException if a field reads back null.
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
            writeString(icon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads this CREATOR to rebuild Console instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Console> {
        override fun createFromParcel(parcel: Parcel): Console {
            return Console(parcel)
        }

        override fun newArray(size: Int): Array<Console?> {
            return arrayOfNulls(size)
        }
    }
}
