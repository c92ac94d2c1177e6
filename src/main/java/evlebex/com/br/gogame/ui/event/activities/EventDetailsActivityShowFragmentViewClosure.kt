/*
 * Transaction step that shows the fragment given at construction in the event details container.
 */
package evlebex.com.br.gogame.ui.event.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import evlebex.com.br.gogame.R

class EventDetailsActivityShowFragmentViewClosure(
    private val fragment: Fragment
): Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        // replace first removes fragments already added to that container.
        transaction.replace(R.id.event_details_fragment, fragment)
    }
}
