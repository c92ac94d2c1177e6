package evlebex.com.br.gogame.ui.view.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO

/**
 * Players to invite to one event: everyone, the user's contacts, those of them who play its game,
 * or the other players of its game on its platform.
 */
class SearchEventsViewModel(
    private val eventId: String,
    private val platformId: String,
    private val gameId: String,
    private val eventRepository: EventRepository
) : ViewModel() {

    fun getPlayers(limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        eventRepository.getPlayers(eventId, limit, offset)

    fun getContacts(limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        eventRepository.getContacts(eventId, limit, offset)

    fun getContactsGame(limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        eventRepository.getContactsGame(eventId, gameId, platformId, limit, offset)

    fun getPlayesGame(limit: Int, offset: Int): LiveData<Resource<List<PlayerResponseDTO>>> =
        eventRepository.getPlayersGame(eventId, gameId, platformId, limit, offset)
}
