/*
 * Maps an event read by Gson into an Event model, passing all eight fields through in declaration
 * order. The game, user and console parts are read straight into the GameEvent, UserEvent and
 * Console models rather than through DTOs, so toModel does no conversion on them. The start time
 * stays a string.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.Console
import evlebex.com.br.gogame.ui.view.search.models.Event
import evlebex.com.br.gogame.ui.view.search.models.GameEvent
import evlebex.com.br.gogame.ui.view.search.models.UserEvent

data class EventDTO(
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
    val console: Console,
) : IDataTransferObject<Event> {
    override fun toModel(): Event {
        return Event(
            id,
            gameEvent,
            startDatetime,
            mode,
            userStatus,
            title,
            userEvent,
            console
        )
    }
}
