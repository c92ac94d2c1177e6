/*
 * Swaps the search fragment held in the reference into the group_details_fragment container; the
 * !! throws if the reference is empty.
 */
package evlebex.com.br.gogame.ui.groups.activities

import androidx.fragment.app.FragmentTransaction
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment
import java.util.concurrent.atomic.AtomicReference

internal class GroupActivityInitGroupClosure1x1x2(private val searchFragment: AtomicReference<SearchUsersFragment?>) :
    (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.group_details_fragment, searchFragment.get()!!)
    }
}
