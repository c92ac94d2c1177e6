/*
 * A parcelable user record with three required strings and two nullable ones, avatar and status.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A group member shown as an avatar; status is the playing status ("1", "2", "3").
 */
data class User(
    val id: String,
    val name: String,
    val nickname: String,
    var avatar: String?,
    val status: String?
) : Parcelable {
    /**
     * Only id, name and nickname are forced with !!; a null avatar or status written out reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(nickname)
            writeString(avatar)
            writeString(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
