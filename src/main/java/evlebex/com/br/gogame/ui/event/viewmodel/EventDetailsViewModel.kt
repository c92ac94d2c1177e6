/*
 * Passes invite and remove-pending-user calls for one event straight to EventRepository and
 * returns its LiveData result, keeping no state of its own.
 */
package evlebex.com.br.gogame.ui.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.event.model.AddUserFromEventRequest

@Suppress("UNCHECKED_CAST")
class EventDetailsViewModel(
    private val eventRepository: EventRepository
) : ViewModel() {



    fun fetchUsersEvent(eventId: String, body: AddUserFromEventRequest) : LiveData<Resource<Any>>{
        return eventRepository.inviteUsers(eventId, body)
    }

    /**
     * All ids in usersId go to deletePendingUser in a single call.
     */
    fun removeUserEvent(eventId: String, usersId: MutableList<Int>) : LiveData<Resource<Any>>{
        return eventRepository.deletePendingUser(eventId, usersId)
    }

}
