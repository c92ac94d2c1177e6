/*
 * Transaction step that puts the referenced search fragment into the group_details_fragment
 * container, replacing whatever is there. The reference must be non-null when the transaction
 * runs.
 */
package evlebex.com.br.gogame.ui.groups.activities

import androidx.fragment.app.FragmentTransaction
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.groups.fragments.SearchUsersGroupFragment
import java.util.concurrent.atomic.AtomicReference

class GroupActivityInitGroupClosure2x3(val searchFragment: AtomicReference<SearchUsersGroupFragment?>) : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.group_details_fragment, searchFragment.get()!!)
    }

}
