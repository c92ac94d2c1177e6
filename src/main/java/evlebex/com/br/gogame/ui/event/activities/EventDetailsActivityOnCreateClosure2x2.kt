/*
 * Transaction step that swaps the event details container's content for the search fragment held
 * in a shared AtomicReference.
 */
package evlebex.com.br.gogame.ui.event.activities

import androidx.fragment.app.FragmentTransaction
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment
import java.util.concurrent.atomic.AtomicReference

class EventDetailsActivityOnCreateClosure2x2(
    private val searchEventPushUserFragment: AtomicReference<SearchEventUsersFragment?>
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        // The reference is read when invoked and must be set by then, or !! throws.
        transaction.replace(R.id.event_details_fragment, searchEventPushUserFragment.get()!!)
    }
}
