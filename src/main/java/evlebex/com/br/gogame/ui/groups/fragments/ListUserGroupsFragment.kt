/**
 * The group list of ShowUserGroupActivity: the groups of the user whose profile was opened. It is
 * the list of ListGroupsFragment; only the screen type handed back is ShowUserGroupActivity's.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import androidx.core.os.bundleOf
import evlebex.com.br.gogame.ui.groups.activities.ShowUserGroupActivity.Companion.FRAGMENT_CURRENT

class ListUserGroupsFragment : ListGroupsFragment() {

    companion object {
        fun newInstance(id: String, callback: (FRAGMENT_CURRENT) -> Unit): ListUserGroupsFragment {
            val fragment = ListUserGroupsFragment()
            // Both activities name their screens alike, so the screen is passed on by name.
            fragment.callback = { fragmentType, _ -> callback(FRAGMENT_CURRENT.valueOf(fragmentType.name)) }
            fragment.arguments = bundleOf("userId" to id)
            fragment.userId = id
            return fragment
        }
    }
}
