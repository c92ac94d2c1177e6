/*
 * A single-string cover thumbnail that can be sent through a Parcel. The constructor reads back
 * the one value written by writeToParcel.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

data class Covers(val thumb: String) : Parcelable {
    /**
     * Throws NullPointerException if the parcel holds a null string here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) { writeString(thumb) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Covers> {
        override fun createFromParcel(parcel: Parcel): Covers {
            return Covers(parcel)
        }

        override fun newArray(size: Int): Array<Covers?> {
            return arrayOfNulls(size)
        }
    }
}
