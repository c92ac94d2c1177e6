/*
 * Shows the current user's followers or followed users in one list, with a drop-down to pick
 * which, swipe-to-refresh, follow and unfollow actions, and a tap that opens a profile. Once the
 * view exists, the user id is checked, and only if it is present are the adapter callbacks and the
 * filter listener wired. Refresh and resume both call performStateClick on the drop-down, and the
 * handler set in listenFilterState maps the reported state to loadFollowers or loadFollowing.
 * Every list response then goes through update, which feeds the adapter, the player counter and
 * the refresh spinner.
 */
package evlebex.com.br.gogame.ui.friends.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.FragmentFriendsBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.activities.UserProfileActivity
import evlebex.com.br.gogame.ui.fragments.BaseFragment
import evlebex.com.br.gogame.ui.fragments.extensions.notify
import evlebex.com.br.gogame.ui.friends.adapters.FriendAdapter
import evlebex.com.br.gogame.ui.friends.fragments.dialogs.UnfollowDialogFragment
import evlebex.com.br.gogame.ui.friends.views.FriendsDropDownView
import evlebex.com.br.gogame.util.AppPreference
import evlebex.com.br.gogame.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FriendsFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    private val binding by lazy {
        FragmentFriendsBinding.inflate(layoutInflater)
    }

    private val friendAdapter: FriendAdapter by inject()

    /**
     * Read once and may be null; verifyUserId decides from it whether the list gets wired at all.
     */
    private val userId by lazy {
        GoGameApp.getInstance().getCurrentUserId()
    }

    /**
     * The view model is built with the current user id as its parameter, so followers and
     * following are asked for that user.
     */
    private val userViewModel: UserViewModel by viewModel {
        parametersOf(userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the main menu group would stay
        // visible.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyUserId()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.setGroupVisible(R.id.main_menu_group, false)
    }

    /**
     * On a null id the user is notified and nothing is wired, so no adapter is attached and the
     * drop-down has no handler to load data.
     */
    private fun verifyUserId() {
        if (userId == null) {
            notify(getString(R.string.failure_on_load_friends))
            return
        }
        setupFriendsAdapter()
        listenFilterState()
    }

    override fun onResume() {
        super.onResume()
        reloadFilter()
    }

    private fun setupFriendsAdapter() {
        setupAdapterUnfollowClick()
        setupAdapterFriendItemClick()
        binding.friends.adapter = friendAdapter
    }

    private fun setupAdapterUnfollowClick() {
        friendAdapter.onStateChangedListener = (
            object : FriendAdapter.OnStateChangedListener {
                override fun onFollow(user: User) {
                    follow(user.id)
                }

                override fun onUnfollow(user: User) {
                    buildAndOpenUnfollowDialogFor(user)
                }
            }
        )
    }

    private fun buildAndOpenUnfollowDialogFor(user: User) {
        // The dialog gets the user through its arguments and reports the chosen id back, which
        // goes to unfollow.
        val dialog: UnfollowDialogFragment by inject()
        dialog.apply {
            arguments = bundleOf(user)
            unfollowClickListener = { userId -> unfollow(userId) }
            show(this@FriendsFragment.childFragmentManager, UnfollowDialogFragment.TAG)
        }
    }

    private fun follow(userId: String) {
        // Whenever the response carries data, that value is passed to friendAdapter.update; a
        // response with null data changes nothing.
        userViewModel.follow(userId).observe(viewLifecycleOwner, {
            it.data?.let { userId -> friendAdapter.update(userId) }
        })
    }

    private fun bundleOf(user: User) = Bundle().apply {
        putParcelable(UnfollowDialogFragment.USER_KEY, user)
    }

    private fun setupAdapterFriendItemClick() {
        friendAdapter.onFriendClick = ::showProfileOf
    }

    private fun showProfileOf(friend: User) {
        val intent = Intent(requireContext(), UserProfileActivity::class.java)
        intent.putExtra(AppPreference.USER_ID, friend.id)
        startActivity(intent)
    }

    private fun listenFilterState() {
        binding.followState.onStateChanged = { state ->
            when (state) {
                FriendsDropDownView.State.FOLLOWERS -> loadFollowers()
                FriendsDropDownView.State.FOLLOWING -> loadFollowing()
                else -> {
                    //Nothing
                }
            }
        }
        configureRefreshLayout()
    }

    private fun configureRefreshLayout() {
        binding.swipe.setOnRefreshListener { reloadFilter() }
    }

    private fun reloadFilter() {
        binding.followState.performStateClick()
    }

    private fun loadFollowers() {
        userViewModel.followers().observe(viewLifecycleOwner, {
            update(it)
        })
    }

    private fun loadFollowing() {
        userViewModel.following().observe(viewLifecycleOwner, {
            update(it)
        })
    }

    private fun updatePlayersCounter() {
        // The count is read from the adapter, so it must run after the adapter has changed.
        binding.playersCount.text =
            requireContext().getString(R.string.players_count, friendAdapter.itemCount)
    }

    /**
     * Message and data are handled apart from status, so a LOADING response that already holds
     * data fills the list while the spinner is still shown. SUCCESS and FAILURE both hide the
     * spinner.
     */
    private fun update(response: Resource<List<User>>) {
        response.message?.let { notify(it) }
        response.data?.let {
            friendAdapter.update(it)
            updatePlayersCounter()
        }

        when (response.status) {
            Resource.Status.LOADING -> setRefreshing(true)
            Resource.Status.SUCCESS -> setRefreshing(false)
            Resource.Status.FAILURE -> setRefreshing(false)
        }
    }

    private fun setRefreshing(state: Boolean) {
        binding.swipe.isRefreshing = state
    }

    /**
     * Removes the row only once the response reports success.
     */
    private fun unfollow(userId: String) {
        userViewModel.unfollow(userId).observe(viewLifecycleOwner, {
            // Any status other than SUCCESS leaves the row and the counter as they were.
            if (it.status == Resource.Status.SUCCESS) {
                friendAdapter.remove(userId)
                updatePlayersCounter()
            }
        })
    }

}
