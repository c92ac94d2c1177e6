/*
 * Collects an event form's values in mutable properties, then builds a create or update request
 * from them and sends it through EventRepository, which returns a LiveData result. Invited users
 * are read from EventsActivity.players, not from the users field. clear() resets the form but
 * keeps eventId, mode, dataFinish, enabledPlatfor and users.
 */
package evlebex.com.br.gogame.ui.event.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.CreateEventRequest
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.model.UpdateEventRequest
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

@Suppress("UNCHECKED_CAST")
class CreateEventViewModel(private val eventRepository: EventRepository): ViewModel() {
    /**
     * Only updateEvent reads this. clear() leaves it alone, so an update after a reset still
     * targets the same event.
     */
    var eventId: String? = ""
    var name: String? = ""
    var game: Game? = null
    var coverUri: Uri? = null
    var platform: PlatformModel? = null
    var enabledPlatfor: Boolean = false
    var photoUrl: String? = null
    var dataDisplay: String? = ""
    var dataFinish: String? = ""
    /**
     * Starts as "1" and is sent as text with both kinds of request.
     */
    var mode: String? = "1"
    /**
     * This is the start datetime that gets sent. dataDisplay is a separate copy that no request
     * uses.
     */
    var data: String? = ""
    var users: List<Int>? = emptyList()

    fun clear() {
        name = ""
        game = null
        coverUri = null
        platform = null
        photoUrl = null
        dataDisplay = ""
        data = ""
    }

    fun createEvent(): LiveData<Resource<CreateEventDataResponse>> {
        // Kotlin toString() on a null value gives "null", so a missing game, platform or name is
        // sent as the text "null"; a missing photo is left out.
        val body = CreateEventRequest(
            startDatetime = data.toString(),
            mode = mode.toString(),
            gameId = game?.id.toString(),
            ConsoleId = platform?.id.toString(),
            photo = photoUrl,
            title = name.toString(),
            users = EventsActivity.players.map {
                it.id.toInt()
            }.toMutableList()
        )
        // The LiveData is returned as is and nothing is kept here, so only its observer sees
        // success or failure.
        return eventRepository.createEvent(body)
    }


    /**
     * Builds the same body as createEvent, so the same "null" text, photo and toInt() rules
     * apply; eventId must be set first.
     */
    fun updateEvent(): LiveData<Resource<Any>> {
        return eventRepository.updateEvent(
            eventId = eventId.toString(),
            body = UpdateEventRequest(
                data = data.toString(),
                mode = mode.toString(),
                gameId = game?.id.toString(),
                platformId = platform?.id.toString(),
                photoUrl = photoUrl,
                name = name.toString(),
                inviteUsers = EventsActivity.players.map {
                    it.id.toInt()
                }.toMutableList()
            )
        )
    }

    /**
     * Loads one event through the repository, but nothing is copied into the form properties.
     */
    fun detail(eventId: String): LiveData<Resource<EventDetailResponseDTO>>{
        return eventRepository.detailEvent(eventId)
    }

}
