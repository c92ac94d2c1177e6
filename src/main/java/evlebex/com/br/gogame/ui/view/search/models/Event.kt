/*
 * Event record that Gson fills from JSON keys such as start_datetime and user_status. The same
 * record can be flattened into a Parcel. GameEvent, UserEvent and Console are written inline
 * through their own writeToParcel. They are rebuilt through their CREATORs, interleaved with the
 * string fields.
 */
package evlebex.com.br.gogame.ui.view.search.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("id")
    val id: String,
    @SerializedName("game")
    val gameEvent: GameEvent,
    @SerializedName("start_datetime")
    val startDatetime: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("user_status")
    val userStatus: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("user")
    val userEvent: UserEvent,
    @SerializedName("console")
    val console: Console
) : Parcelable {

    /**
     * Read order must mirror writeToParcel exactly, since nested objects carry no type marker or
     * length.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        GameEvent.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        UserEvent.CREATOR.createFromParcel(parcel),
        Console.CREATOR.createFromParcel(parcel)
    )

    /**
     * Nested objects are written without a null flag, so all three must be non-null, and adding a
     * field means changing both methods in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            gameEvent.writeToParcel(parcel, 0)
            writeString(startDatetime)
            writeString(mode)
            writeString(userStatus)
            writeString(title)
            userEvent.writeToParcel(parcel, 0)
            console.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
