package evlebex.com.br.gogame.ui.event.model

import com.google.gson.annotations.SerializedName

/**
 * Body of events/updateEvent/{event_id}; same keys as CreateEventRequest. data is the start
 * date and time, name the title, inviteUsers the ids of the invited users.
 */
data class UpdateEventRequest(
    @SerializedName("start_datetime")
    val data: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("game_id")
    val gameId: String,
    @SerializedName("console_id")
    val platformId: String,
    @SerializedName("photo")
    val photoUrl: String?,
    @SerializedName("title")
    val name: String,
    @SerializedName("users")
    val inviteUsers: MutableList<Int>
)
