package evlebex.com.br.gogame.ui.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO

@Suppress("UNCHECKED_CAST")
class EventViewModel(
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * lateinit: reading event before setEventDetail throws UninitializedPropertyAccessException.
     */
    lateinit var event: EventDetailResponseDTO

    // SERVICE

    fun removeEvent(eventId: String) : LiveData<Resource<Any>> {
        return eventRepository.removeEvent(eventId)
    }

    fun removeUserFromEvent(eventId: String) : LiveData<Resource<Any>> {
        // Same trackAction call as addUserFromEvent; only the action text, "delete" here, tells the
        // two apart.
        return eventRepository.trackAction(action = "delete", eventId = eventId)
    }

    fun addUserFromEvent(eventId: String) : LiveData<Resource<Any>> {
        // The "allset" action marks the current user's join through trackAction.
        return eventRepository.trackAction(action = "allset", eventId = eventId)
    }

    fun detailEvent(idEvent: String): LiveData<Resource<EventDetailResponseDTO>> {
        return eventRepository.detailEvent(idEvent)
    }

    // LOCAL

    fun setEventDetail(event: EventDetailResponseDTO) {
        this.event = event
    }

}
