/*
 * Wraps the event endpoints of EventService in a callback style for callers. Each public method
 * builds one call through eventService and hands it to the inherited enqueue together with two
 * lambdas. The success lambda passes only the response's result property on to the caller's
 * onSuccess. The error lambda logs the error string at info level and then forwards the same
 * string to onError. The only state held is the injected service, so the methods place no order on
 * each other.
 */
package evlebex.com.br.gogame.api.clients

import android.util.Log
import evlebex.com.br.gogame.api.services.EventService
import evlebex.com.br.gogame.ui.event.model.AddUserFromEventRequest
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.CreateEventRequest
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UpdateEventRequest

class EventWebClient(
    private val eventService: EventService
) : WebClient() {
    /**
     * mode and id are passed through unchanged, with limit and offset as the paging window.
     * Nothing is checked here, so a zero or negative limit reaches the service as given.
     */
    fun fetchEvents(
        mode: String,
        id: String,
        limit: Int,
        offset: Int,
        onSuccess: (events: List<EventResponseDTO>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        enqueue(
            eventService.listEvents(mode, id, limit, offset),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i("event", it)
                onError(it)
            }
        )
    }



    /**
     * The caller receives only the CreateEventDataResponse taken from result, never the outer
     * response wrapper.
     */
    fun createEvent(request: CreateEventRequest, onSuccess: (data: CreateEventDataResponse) -> Unit,
                    onError: (error: String) -> Unit)
    {
        return enqueue(
            eventService.createEvent(request),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i("event", it)
                onError(it)
            }
        )
    }

    /**
     * The result is typed Any, so a caller that needs its fields must cast it itself.
     */
    fun updateEvent(eventId: String, body: UpdateEventRequest, onSuccess: (data: Any) -> Unit,
                    onError: (error: String) -> Unit)
    {
        return enqueue(
            eventService.updateEvent(eventId, body),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i(this::class.java.simpleName, it)
                onError(it)
            }
        )
    }

    fun detail(eventId: String, onSuccess: (detail: EventDetailResponseDTO) -> Unit,
               onError: (error: String) -> Unit) {
        return enqueue(
            eventService.details(eventId),
            onSuccess = {
                onSuccess(it.result)
            },
            onError = {
                Log.i("event detail", it)
                onError(it)
            }
        )
    }

    fun delete(eventId: String, onSuccess: (data: Any) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.delete(eventId),
            onSuccess = {
                onSuccess(it.result)
            },
            onError = {
                Log.i("event delete", it)
                onError(it)
            }
        )
    }

    /**
     * action is forwarded untouched. Which values are accepted is decided by EventService, not
     * here.
     */
    fun takeAction(action: String, eventId: String, onSuccess: (data: Any) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.takeAction(action, eventId),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i(this::class.java.simpleName, it)
                onError(it)
            }
        )
    }

    fun getPlayers(eventId: String, limit: Int, offset: Int, onSuccess: (data: List<PlayerResponseDTO>) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.getPlayers(eventId, limit, offset),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i(this::class.java.simpleName, it)
                onError(it)
            }
        )
    }

    /**
     * The argument order differs from the service call. This method takes gameId and platformId
     * before limit and offset, but eventService.getPlayersGame receives limit and offset first, so
     * a change to either signature must keep this positional mapping.
     */
    fun getPlayersGame(eventId: String, gameId: String, platformId: String, limit: Int, offset: Int, onSuccess: (data: List<PlayerResponseDTO>) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.getPlayersGame(eventId, limit, offset, gameId, platformId),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i(this::class.java.simpleName, it)
                onError(it)
            }
        )
    }

    /**
     * This method uses the same log tag as getContactsGame, so log lines from the two cannot be
     * told apart by tag.
     */
    fun getContacts(
        eventId: String,
        limit: Int,
        offset: Int,
        onSuccess: (contacts: List<PlayerResponseDTO>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        enqueue(
            eventService.getContacts(eventId, limit, offset),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i("event take", it)
                onError(it)
            }
        )
    }

    /**
     * As in getPlayersGame, limit and offset move ahead of gameId and platformId when passed to
     * the service.
     */
    fun getContactsGame(eventId: String, gameId: String, platformId: String, limit: Int, offset: Int, onSuccess: (data: List<PlayerResponseDTO>) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.getContactsGame(eventId, limit, offset, gameId, platformId),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i("event take", it)
                onError(it)
            }
        )
    }

    fun inviteUsers(eventId: String, body: AddUserFromEventRequest, onSuccess: (data: Any) -> Unit, onError: (error: String) -> Unit) {
        return enqueue(
            eventService.inviteUsers(eventId, body),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i(this::class.java.simpleName, it)
                onError(it)
            }
        )
    }

    fun deletePendingUser(
        eventId: String,
        usersId: List<Int>,
        onSuccess: (data: Any) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // The ids are wrapped under the single key users before the call. For usersId [3, 7], the
        // body is the map users -> [3, 7]. An empty list is still wrapped and sent rather than
        // skipped.
        val map = hashMapOf<String, Any>("users" to usersId)
        return enqueue(
            eventService.deletePendingUser(eventId, map),
            onSuccess = { onSuccess(it.result) },
            onError = {
                Log.i("event delete user", it)
                onError(it)
            }
        )
    }
}
