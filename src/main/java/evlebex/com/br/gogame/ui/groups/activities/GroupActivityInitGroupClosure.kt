/*
 * Watches the group's member list from the view model and acts only on a SUCCESS result. It
 * rebuilds the shared player lists in CreateGroupActivity from every member who is not the
 * founder, shows a multiselect search fragment, and fills that fragment's list half a second
 * later. Other statuses do nothing.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.os.Handler
import androidx.lifecycle.Observer
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.ui.activities.extensions.fragmentTransaction
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment
import java.util.concurrent.atomic.AtomicReference

class GroupActivityInitGroupClosure(val activity: GroupActivity) : (String) -> Unit {

    override fun invoke(groupId: String) {

        // The observer is tied to the activity's lifecycle, so each SUCCESS emission repeats the
        // whole rebuild.
        activity.groupViewModel.fetchUsersGroup().observe(activity, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The shared lists are cleared before refilling, so a repeated success does
                    // not add the same players twice.
                    CreateGroupActivity.players.clear()
                    CreateGroupActivity.playersToAdd.clear()
                    CreateGroupActivity.playersDoDelete.clear()
                    CreateGroupActivity.isToRemove = true
                    it.data?.forEach { userDTO ->
                        if (userDTO.group_status != "founder") {
                            CreateGroupActivity.players.add(User().apply {
                                id = userDTO.toModel().id
                                nickname = userDTO.toModel().nickname
                                avatar = userDTO.toModel().avatar
                            })
                        }
                    }

                    // ADAPTER_MODE is a class-level setting, and it is set before the fragment
                    // instance is built.
                    SearchUsersFragment.ADAPTER_MODE = FriendsAdapter.MULTISELECT
                    val searchFragment = AtomicReference<SearchUsersFragment?>(SearchUsersFragment().apply {
                        doSearch = false
                    })
                    (activity).apply {
                        fragmentTransaction(GroupActivityInitGroupClosure1x1x2(searchFragment))
                        isShowDetails = false
                    }

                    /**
                     * Delay para forcar a atualizacao da lista após criar o fragment.
                     */
                    Handler().postDelayed({
                        // Pushes the collected players into the fragment. The reference must still
                        // hold a fragment, because a null here throws.
                        searchFragment.get()!!.setupList(CreateGroupActivity.players.toTypedArray())
                    }, 500)

                    (activity).isAddUser = false


                }
                else -> {
                }
            }
        })
    }

}
