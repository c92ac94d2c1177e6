/*
 * Wraps each callback-based call on EventWebClient in a LiveData that observers can watch. Every
 * method builds a fresh MutableLiveData that starts in Resource.loading(), hands the client two
 * lambdas that replace that value with Resource.success or Resource.failure, and returns the
 * LiveData at once, before the call finishes. The repository keeps no cache or state of its own.
 * The one exception is deletePendingUser, which also clears the static selection held in
 * EventsActivity.playersDoDelete.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evlebex.com.br.gogame.api.clients.EventWebClient
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.model.AddUserFromEventRequest
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.CreateEventRequest
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UpdateEventRequest

/**
 * Holds only the injected client, so every request goes through it and two calls never share a
 * LiveData.
 */
class EventRepository(private val eventWebClient: EventWebClient) {

    /**
     * mode, id, limit and offset go to the client unchanged. No pages are merged here, so each
     * page request returns its own LiveData holding only that page's list.
     */
    fun fetchEvents(
        mode: String,
        id: String,
        limit: Int,
        offset: Int
    ): LiveData<Resource<List<EventResponseDTO>>> {
        // Starting in loading lets an observer that attaches before the reply arrives show
        // progress right away.
        val data = MutableLiveData<Resource<List<EventResponseDTO>>>(Resource.loading())
        // Assigning value goes through setValue, which LiveData only accepts on the main thread,
        // so these callbacks depend on the client delivering them there. If a callback fires
        // before the method returns, observers only see the success or failure, because LiveData
        // hands new observers just the latest value.
        eventWebClient.fetchEvents(mode, id, limit, offset, {
            data.value = Resource.success(it)
        }, {
            data.value = Resource.failure(it)
        })
        // Returned without waiting, so the result only reaches callers through observation.
        return data
    }

    fun createEvent(request: CreateEventRequest): LiveData<Resource<CreateEventDataResponse>> {
        val data = MutableLiveData<Resource<CreateEventDataResponse>>(Resource.loading())
        eventWebClient.createEvent(request, {
            data.value = Resource.success(it)
        }, {
            data.value = Resource.failure(it)
        })
        return data
    }

    /**
     * Unlike its siblings, this one is typed as MutableLiveData, so a caller could write its own
     * value into the same holder the callbacks update.
     */
    fun updateEvent(eventId: String, body: UpdateEventRequest): MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>(Resource.loading()).let { data ->
            eventWebClient.updateEvent(eventId, body, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    /**
     * Uses the same loading-then-result pattern, expression-bodied through let, which builds data,
     * wires the callbacks and yields data.
     */
    fun detailEvent(eventId: String): LiveData<Resource<EventDetailResponseDTO>> =
        MutableLiveData<Resource<EventDetailResponseDTO>>(Resource.loading()).let { data ->
            eventWebClient.detail(eventId, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    fun removeEvent(eventId: String): LiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>(Resource.loading()).let { data ->
            eventWebClient.delete(eventId, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    /**
     * action is passed through untouched, and the reply type is Any, so observers should only
     * check success or failure.
     */
    fun trackAction(action: String, eventId: String): LiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>(Resource.loading()).let { data ->
            eventWebClient.takeAction(action, eventId, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    fun getPlayers(eventId: String, limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        MutableLiveData<Resource<List<PlayerResponseDTO>>>(Resource.loading()).let { data ->
            eventWebClient.getPlayers(eventId, limit, offset, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    /**
     * Identical to getPlayers except that gameId and platformId are also forwarded.
     */
    fun getPlayersGame(eventId: String, gameId: String, platformId: String, limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        MutableLiveData<Resource<List<PlayerResponseDTO>>>(Resource.loading()).let { data ->
            eventWebClient.getPlayersGame(eventId, gameId, platformId, limit, offset, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    fun getContacts(eventId: String, limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        MutableLiveData<Resource<List<PlayerResponseDTO>>>(Resource.loading()).let { data ->
            eventWebClient.getContacts(eventId, limit, offset, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    /**
     * Mirrors getContacts with the extra gameId and platformId filters.
     */
    fun getContactsGame(eventId: String, gameId: String, platformId: String, limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        MutableLiveData<Resource<List<PlayerResponseDTO>>>(Resource.loading()).let { data ->
            eventWebClient.getContactsGame(eventId, gameId, platformId, limit, offset, {
                data.value = Resource.success(it)
            }, {
                data.value = Resource.failure(it)
            })
            data
        }

    fun inviteUsers(eventId: String, body: AddUserFromEventRequest): LiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>(Resource.loading()).let { data ->
            eventWebClient.inviteUsers(eventId, body,{
                data.value = Resource.success(it)
            },{
                data.value = Resource.failure(it)
            })
            data
        }

    /**
     * usersId may hold several ids, and all of them are sent in one request.
     */
    fun deletePendingUser(eventId: String, usersId: List<Int>): LiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>(Resource.loading()).let { data ->
            eventWebClient.deletePendingUser(eventId,usersId,{
                // Reset the pending-deletion selection once the server confirms
                EventsActivity.playersDoDelete.clear()
                // The shared selection is cleared before success is published, so any observer
                // reacting to success already sees an empty playersDoDelete. On failure the
                // selection is kept.
                data.value = Resource.success(it)
            },{
                data.value = Resource.failure(it)
            })
            data
        }
}
