/*
 * Holds one event participant as seven nullable strings, filled from JSON by Gson and passed
 * between screens as a Parcelable. ListEventAdapter also builds these from each event's users,
 * with email "" and a null avatar turned into "".
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The founder or a participant of an event in the event details. status is the playing status
 * ("1" playing, "2" available, "3" not available).
 */
data class User(
    @SerializedName("id")
    val id: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("event_status")
    val eventStatus: String?
) : Parcelable {

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them (id, nickname, name,
     * email, avatar, status, eventStatus), so both lists must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(avatar)
        parcel.writeString(status)
        parcel.writeString(eventStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild a User from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
