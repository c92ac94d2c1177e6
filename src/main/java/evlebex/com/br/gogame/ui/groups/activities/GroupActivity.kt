/*
 * Shows a group's details and lets the user invite players, keeping pending changes in shared
 * lists on CreateGroupActivity's companion. The details fragment fills the group_details_fragment
 * container first. Its invite callback resets those lists, sets up a SearchUsersGroupFragment for
 * the group's game, platform and id, and swaps it into the same container. Two flags record which
 * screen is visible. Back and the toolbar home button read them to either finish, or send pending
 * removals and additions through GroupViewModel and return to the details view.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.ActivityGroupBinding
import evlebex.com.br.gogame.ui.activities.BaseActivity
import evlebex.com.br.gogame.ui.activities.extensions.fragmentTransaction
import evlebex.com.br.gogame.ui.groups.fragments.GroupDetailsFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchUsersGroupFragment
import evlebex.com.br.gogame.ui.groups.model.AddUserFromGroupRequest
import evlebex.com.br.gogame.ui.groups.viewmodels.GroupViewModel
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GroupActivity : BaseActivity() {

    private val binding: ActivityGroupBinding by lazy {
        ActivityGroupBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the launching intent's "group_key" extra; the !! throws if the extra is
     * missing, so the activity must be started with a Group.
     */
    private val group: Group by lazy { intent.getParcelableExtra<Group>("group_key")!! }

    private val groupDetailsFragment: GroupDetailsFragment by inject()

    /**
     * Koin builds the view model with this group as its parameter, so the first access to the view
     * model also reads the intent extra.
     */
    internal val groupViewModel: GroupViewModel by viewModel { parametersOf(group) }

    /**
     * Together with isAddUser this selects the back behaviour: details shown means finish,
     * add-user means apply additions, and both false means apply removals and then additions.
     */
    internal var isShowDetails = true

    internal var isAddUser: Boolean = false

    /**
     * Filled from group.id on the first invite and reused by every later invite in this activity.
     */
    private var groupId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)

        showBackArrow()
        showDetailsView()
        // Only wires the fragment's callbacks; their bodies run later, when the fragment invokes
        // onRemove or onInvite.
        initGroup()
    }

    private fun initGroup() {
        groupDetailsFragment.onRemove = GroupActivityInitGroupClosure(this)

        // An invite clears the shared player lists and removal flag left by any earlier flow and
        // puts the search list in multi-select mode; game and platform ids are passed only when
        // the group has them.
        groupDetailsFragment.onInvite = {
            founderId = group.founderId!!
            CreateGroupActivity.players.clear()
            CreateGroupActivity.playersToAdd.clear()
            CreateGroupActivity.isToRemove=false
            SearchUsersFragment.ADAPTER_MODE = FriendsAdapter.MULTISELECT

            val searchFragment = AtomicReference<SearchUsersGroupFragment?>(SearchUsersGroupFragment())
            Log.i("tag01", Gson().toJson(groupViewModel.group))
            groupViewModel.group.game?.let { game ->
                searchFragment.get()!!.gameId = game.id
            }

            groupViewModel.group.platform?.let { platform ->
                searchFragment.get()!!.platformId = platform.id
            }

            if(groupId != ""){
                searchFragment.get()!!.groupId = groupId
            }else{
                // Example: on the first invite with group.id "7", both the fragment and groupId
                // get "7"; the next invite takes the branch above with the same value.
                searchFragment.get()!!.groupId = group.id!!
                groupId = group.id!!
            }

            searchFragment.get()!!.arguments = Bundle()
            searchFragment.get()!!.arguments?.putString("hideSpace", "")
            searchFragment.get()!!.arguments?.putString("asGroup", groupId)
            fragmentTransaction(GroupActivityInitGroupClosure2x3(searchFragment))

            isShowDetails = false
            isAddUser = true
        }
    }

    /**
     * Arguments are attached before the replace so the fragment receives the group; the flags are
     * then reset so the next back press finishes.
     */
    private fun showDetailsView() {
        applyGroupBundle()

        fragmentTransaction {
            replace(R.id.group_details_fragment, groupDetailsFragment)
        }

        isShowDetails = true
        isAddUser = false
    }

    private fun confirmRemoveUsers(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.remove_users_confirm_message))
        builder.setPositiveButton(R.string.yes, GroupActivityShowOptionsForWish222Closure(confirm))
        builder.setNegativeButton(R.string.no, GroupActivityShowOptionsForWish222Closure2(cancel))
        val dialog = builder.create()
        dialog.show()
    }

    override fun onBackPressed() {
        when {
            isShowDetails -> finish()
            isAddUser -> {
                // Additions are sent only when something was picked, while the details view is
                // restored either way.
                if(CreateGroupActivity.playersToAdd.isNotEmpty()) {
                    addPlayers(CreateGroupActivity.playersToAdd)
                }
                showDetailsView()
            }
            else->{
                // Removals go out before additions, and both shared lists are emptied afterwards
                // so a later back press does not send them again.
                if(CreateGroupActivity.playersDoDelete.isNotEmpty()){
                    removePlayers(CreateGroupActivity.playersDoDelete)
                }
                CreateGroupActivity.playersDoDelete.clear()
                if(CreateGroupActivity.playersToAdd.isNotEmpty()) {
                    addPlayers(CreateGroupActivity.playersToAdd)
                }

                CreateGroupActivity.playersToAdd.clear()

                showDetailsView()
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                when {
                    isShowDetails -> finish()
                    isAddUser -> {
                        if(CreateGroupActivity.playersToAdd.isNotEmpty()) {
                            addPlayers(CreateGroupActivity.playersToAdd)
                        }
                        showDetailsView()
                    }
                    else->{
                        // Same order as the back handler: removals first, then additions, then the
                        // details view.
                        if(CreateGroupActivity.playersDoDelete.isNotEmpty()){
                            removePlayers(CreateGroupActivity.playersDoDelete)
                        }

                        if(CreateGroupActivity.playersToAdd.isNotEmpty()) {
                            addPlayers(CreateGroupActivity.playersToAdd)
                        }
                        showDetailsView()
                    }
                }
                // Returning true marks the home press as handled; any other item falls through to
                // the superclass.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Drops each user whose id is in playersDoDelete from the shared players list, then sends the
     * ids as integers under "users". Example: players with ids 1, 2, 3 and a delete list holding
     * id 2 leave players 1 and 3 and send {users=[2]}. A null or non-numeric id throws.
     */
    private fun removePlayers(playersDoDelete: MutableList<User>) {
        CreateGroupActivity.isToRemove = false
        if(playersDoDelete.size == 0 || playersDoDelete.isEmpty()) return
        if(CreateGroupActivity.players.size > 0){
            var list: MutableList<User> = mutableListOf()
            CreateGroupActivity.players.forEach {
                if(!isPlayersDoDeleteContains(it))
                    list.add(it)
            }
            CreateGroupActivity.players = list
        }

        var listId:ArrayList<Int> = arrayListOf()
        playersDoDelete.forEach{
            listId.add(it.id?.toInt()!!)
        }

        val map = hashMapOf("users" to listId)
        groupViewModel.removeUsersFromGroup(group.id.toString(), map).observe(this, GroupActivityRemovePlayersClosure(this))
    }

    /**
     * Sends every picked user's id with the group id in one request. Only SUCCESS and FAILURE show
     * a dialog, and other statuses are ignored. Pressing OK sets result code 2001 and closes the
     * activity.
     */
    private fun addPlayers(playersToAdd: MutableList<User>) {
        val list: MutableList<String?> = mutableListOf()
        playersToAdd.forEach {

            list.add(it.id)
        }
        val model = AddUserFromGroupRequest(group.id, list)

        groupViewModel.addUserFromGroup(model).observe(this, { resource ->
            Log.i("add", Gson().toJson(resource))
            var message = ""
             when (resource.status) {
                Resource.Status.SUCCESS -> message = "Jogadores atualizados com sucesso!"
                Resource.Status.FAILURE->  message = "Não foi possível atualizar os jogadores, tente novamente mais tarde."
                else -> return@observe
            }

            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok){dialog, _ ->
                setResult(2001)
                finish()
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()


        })
    }



    /**
     * Matches by id rather than by object equality; the stream path on API 24 and above and the
     * loop below give the same answer.
     */
    private fun isPlayersDoDeleteContains(user: User): Boolean {
        var exists = false
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            exists = CreateGroupActivity.playersDoDelete.stream().anyMatch(GroupActivityIsPlayersDoDeleteContainsClosure(user))
        } else {
            for (item in CreateGroupActivity.playersDoDelete) {
                if (item.id == user.id) {
                    return true
                }
            }
        }
        return exists
    }

    /**
     * Hands the group to the details fragment under the same "group_key" key that the intent uses.
     */
    private fun applyGroupBundle() {
        with(Bundle()) {
            putParcelable("group_key", group)
            groupDetailsFragment.arguments = this
        }
    }

    companion object {

        /**
         * Founder id of the group whose invite flow was opened last; every instance shares it
         * because it lives in the companion.
         */
        var founderId = ""
    }
}
