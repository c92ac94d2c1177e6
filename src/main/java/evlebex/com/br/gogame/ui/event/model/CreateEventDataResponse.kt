package evlebex.com.br.gogame.ui.event.model

import com.google.gson.annotations.SerializedName

/**
 * "result" of events/createevent: the id of the new event.
 */
class CreateEventDataResponse(

        @SerializedName("event_id")
        var event_id: String?

)
