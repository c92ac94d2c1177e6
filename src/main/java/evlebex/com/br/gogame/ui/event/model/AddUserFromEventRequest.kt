package evlebex.com.br.gogame.ui.event.model

import com.google.gson.annotations.SerializedName

/**
 * Body of events/inviteusers/{event_id}: the ids of the users to add.
 */
data class AddUserFromEventRequest(
    @SerializedName("users")
    val uids: List<String?>
)
