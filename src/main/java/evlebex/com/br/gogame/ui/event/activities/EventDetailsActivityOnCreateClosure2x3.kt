/*
 * Runnable that hands the current player list to the search fragment, reading both from shared
 * AtomicReferences only when it runs.
 */
package evlebex.com.br.gogame.ui.event.activities

import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment
import java.util.concurrent.atomic.AtomicReference

class EventDetailsActivityOnCreateClosure2x3(
    private val searchEventPushUserFragment: AtomicReference<SearchEventUsersFragment?>,
    private val listPlayer: AtomicReference<MutableList<PlayerResponseDTO>?>
) : Runnable {
    override fun run() {
        // Both references must be non-null at run time, since each !! throws otherwise.
        searchEventPushUserFragment.get()!!.setupList(listPlayer.get()!!)
    }
}
