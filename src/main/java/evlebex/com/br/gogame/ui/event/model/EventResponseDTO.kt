/*
 * Holds one event as read from JSON under the keys named in the SerializedName annotations, and is
 * Parcelable so Android components can pass it along; toModel turns it into a new instance of the
 * same type.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.Console
import kotlinx.android.parcel.Parcelize

/**
 * Only photo, userStatus, counts and users have defaults; users, read from "participants", is a
 * var, so the participant list can be replaced after the object is built.
 */
@Parcelize
data class EventResponseDTO(
    @SerializedName("id")
    val id : String,
    @SerializedName("game")
    val gameEvent : GameEventResponse,
    @SerializedName("start_datetime")
    val startDatetime : String,
    @SerializedName("mode")
    val mode : String,
    @SerializedName("photo")
    val photo : String? = "",
    @SerializedName("user_status")
    val userStatus : String? = "",
    @SerializedName("title")
    val title : String,
    @SerializedName("counts")
    val counts : CountResponse? = null,
    @SerializedName("user")
    val userEvent : UserResponseDTO,
    @SerializedName("console")
    val console : Console,
    @SerializedName("participants")
    var users : List<UserResponseDTO> = emptyList()
) : Parcelable, IDataTransferObject<EventResponseDTO>{

    /**
     * Builds a new instance field by field instead of returning this; the nested game, user,
     * console and counts objects and the participant list are passed as the same references.
     */
    override fun toModel(): EventResponseDTO {
        return EventResponseDTO(
            id = this.id,
            gameEvent = this.gameEvent,
            startDatetime = this.startDatetime,
            mode = this.mode,
            photo = this.photo,
            userStatus = this.userStatus,
            title = this.title,
            counts = this.counts,
            userEvent = this.userEvent,
            console = this.console,
            users = this.users
        )
    }
}
