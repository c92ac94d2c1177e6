package evlebex.com.br.gogame.ui.event.model

import com.google.gson.annotations.SerializedName

/**
 * A player offered for an event (events/getPlayers, events/getContacts). eventStatus is null
 * for players who are not in the event.
 */
data class PlayerResponseDTO(
    @SerializedName("id") val id: String? = "",
    @SerializedName("event_status") val eventStatus: String? = null,
    @SerializedName("name") val name: String? = "",
    @SerializedName("nickname") val nickName: String? = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("status") val statusId: String? = null
)
