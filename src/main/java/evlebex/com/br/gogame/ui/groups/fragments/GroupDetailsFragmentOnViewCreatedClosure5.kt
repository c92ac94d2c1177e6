/*
 * A click handler that asks the view model to join the group and passes the outcome to
 * JoinGroupObserver.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.view.View

class GroupDetailsFragmentOnViewCreatedClosure5(val fragment: GroupDetailsFragment) : View.OnClickListener{

    override fun onClick(view: View) {
        fragment
            .groupViewModel
            .joinGroup()
            .observe(fragment.requireActivity(), JoinGroupObserver(this))
    }
}
