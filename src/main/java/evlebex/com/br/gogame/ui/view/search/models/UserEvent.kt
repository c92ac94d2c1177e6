/*
 * A parcelable record of an id and a nickname with an optional avatar, written and read back in
 * the order id, nickname, avatar.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator of an event found by search ("user").
 */
data class UserEvent(val id: String, val nickname: String, val avatar: String?) : Parcelable {
    /**
     * A null id or nickname throws on !!, while a null avatar goes out and comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(nickname)
            writeString(avatar)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEvent> {
        override fun createFromParcel(parcel: Parcel): UserEvent {
            return UserEvent(parcel)
        }

        override fun newArray(size: Int): Array<UserEvent?> {
            return arrayOfNulls(size)
        }
    }
}
