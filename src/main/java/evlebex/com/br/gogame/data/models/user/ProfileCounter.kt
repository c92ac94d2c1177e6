/*
 * Holds a user's seven profile counts as strings and makes them Parcelable so they can be passed
 * between Android components. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order to rebuild the object.
 */
package evlebex.com.br.gogame.data.models.user

import android.os.Parcel
import android.os.Parcelable

data class ProfileCounter(
    val id: String,
    val followers: String,
    val following: String,
    val games: String,
    val groups: String,
    val events: String,
    val wishes: String


):Parcelable{

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.followers)
        parcel.writeString(this.following)
        parcel.writeString(this.games)
        parcel.writeString(this.groups)
        parcel.writeString(this.events)
        parcel.writeString(this.wishes)
    }


    companion object CREATOR : Parcelable.Creator<ProfileCounter> {
        override fun createFromParcel(parcel: Parcel): ProfileCounter {
            // The reads must follow the exact order of writeToParcel. Since every field is a
            // String, a swapped write or read would silently move counts between fields instead of
            // failing.
            return ProfileCounter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfileCounter?> {
            return arrayOfNulls(size)
        }
    }
}
