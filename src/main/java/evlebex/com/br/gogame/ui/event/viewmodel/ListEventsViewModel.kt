/*
 * Forwards a paged event-list request to EventRepository and returns its LiveData.
 */
package evlebex.com.br.gogame.ui.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO

@Suppress("UNCHECKED_CAST")
class ListEventsViewModel(private val eventRepository: EventRepository): ViewModel() {


    fun fetchEvents(
        mode: String,
        id: String,
        limit: Int,
        offset: Int
    ): LiveData<Resource<List<EventResponseDTO>>> {
        // mode, id, limit and offset are passed on unchanged and unchecked, so the caller must
        // supply valid paging values.
        return eventRepository.fetchEvents(mode, id, limit, offset)
    }

}
