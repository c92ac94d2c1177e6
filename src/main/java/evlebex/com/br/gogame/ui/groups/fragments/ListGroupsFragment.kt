/**
 * The group list of CreateGroupActivity: the user's groups (groups/show/{userId}), filtered by
 * name from the search bar, with the create button for the signed-in user's own list.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.databinding.FragmentListGroupsBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity.Companion.FRAGMENT_CURRENT
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity
import evlebex.com.br.gogame.ui.groups.adapters.ListGroupAdapter
import evlebex.com.br.gogame.ui.groups.viewmodels.ListGroupViewModel
import org.koin.android.viewmodel.ext.android.viewModel

open class ListGroupsFragment : Fragment() {

    companion object {
        /**
         * The userId field, not the arguments bundle, is what this class reads in onCreateView and
         * doSearch, so newInstance is the way to build a working list; the callback is set here
         * too.
         */
        fun newInstance(userId: String, callback: (FRAGMENT_CURRENT, Group?) -> Unit): ListGroupsFragment {
            val fragment = ListGroupsFragment()
            fragment.callback = callback
            fragment.arguments = bundleOf("userId" to userId)
            fragment.userId = userId
            return fragment
        }
    }

    private val viewModel: ListGroupViewModel by viewModel()

    private var binding: FragmentListGroupsBinding? = null
    /**
     * Set by newInstance; reading it before then, on a button tap or an activity result, throws
     * because it is lateinit.
     */
    internal lateinit var callback: (FRAGMENT_CURRENT, Group?) -> Unit
    internal var userId = ""
    /**
     * The full list from the last fetch; the adapter only ever gets a filtered copy of it.
     */
    private val groups: MutableList<Group> = mutableListOf()
    /**
     * Built with the fragment, so it outlives each view and is attached again in every
     * onCreateView.
     */
    private val adapter = ListGroupAdapter(mutableListOf()) { openGroup(it) }
    private var queryText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListGroupsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.rvGroups.adapter = adapter

        // Only the signed-in user's own list offers to create a group.
        binding.btnCreateGroup.visibility =
            if (userId == GoGameApp.getInstance().currentUserId) View.VISIBLE else View.GONE
        // Asks the host for the create screen with no group, unlike result 10001 below, which
        // passes the group read from the result.
        binding.btnCreateGroup.setOnClickListener {
            callback.invoke(FRAGMENT_CURRENT.CREATE_GROUP, null)
        }

        binding.searchBar22.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each keystroke only refilters the groups already loaded; no new fetch is made.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                queryText = s.toString()
                showGroups()
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Every return to the list reloads it, so groups created or edited meanwhile show up.
        doSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun doSearch() {
        // Needs a view, since viewLifecycleOwner throws without one. SUCCESS replaces the list,
        // FAILURE empties it so the empty state shows, and any other status leaves the last list
        // on screen.
        viewModel.fetchGroups(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    groups.clear()
                    // Null data or a null groups list leaves the list empty.
                    it.data?.groups?.forEach { groupDTO -> groups.add(groupDTO.toModel()) }
                    showGroups()
                }
                Resource.Status.FAILURE -> {
                    groups.clear()
                    showGroups()
                }
                else -> {}
            }
        }
    }

    private fun showGroups() {
        val binding = binding ?: return
        val query = queryText.trim()
        // For example, a query of " fifa " trims to "fifa" and matches a group named "FIFA
        // Nights"; a group with a null name never matches a non-empty query.
        val shown = if (query.isEmpty()) groups.toList()
        else groups.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
        adapter.setListUpdate(shown)
        // A fetch that found nothing and a query that matches nothing both show the empty state
        // instead of the list.
        binding.rvGroups.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyStateGroup.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openGroup(group: Group) {
        val intent = Intent(requireContext(), GroupActivity::class.java)
        intent.putExtra(Group.GROUP_KEY, group)
        // onActivityResult below switches on the result code alone, not on this request code.
        startActivityForResult(intent, 4001)
    }

    /**
     * GroupActivity answers 10001 with the group to edit; the other codes (players changed 2001,
     * group removed 10002, left 10003) reload the list once the server has taken the change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            10001 -> callback.invoke(FRAGMENT_CURRENT.CREATE_GROUP, data?.getParcelableExtra("group"))
            // After a one-second wait the fragment may have lost its view, and doSearch would then
            // fail on viewLifecycleOwner, hence the check.
            2001, 10002, 10003 -> Handler().postDelayed({ if (view != null) doSearch() }, 1000)
        }
    }
}
