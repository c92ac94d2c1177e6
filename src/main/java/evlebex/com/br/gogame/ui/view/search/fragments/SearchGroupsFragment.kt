/**
 * The groups tab of SearchActivity: runs each GoGameSearch posted on the EventBus against the
 * group search (v1/Search/query with {groups}), ten at a time, loading the next page at the end of
 * the list; a tap opens the group.
 */
package evlebex.com.br.gogame.ui.view.search.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.databinding.FragmentSearchGroupsBinding
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity
import evlebex.com.br.gogame.ui.view.search.adapter.GroupAdapter
import evlebex.com.br.gogame.ui.view.search.listeners.OnLinearScrollReachEndListener
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchGroupsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SearchGroupsFragment : Fragment() {

    companion object {
        fun newInstance() = SearchGroupsFragment()
    }

    private val viewModel: SearchGroupsViewModel by viewModel()
    private val groupAdapter: GroupAdapter by inject()

    /**
     * Set only between onCreateView and onDestroyView; searchGroups returns early while it is
     * null, so no request starts without a view.
     */
    private var binding: FragmentSearchGroupsBinding? = null
    private var search: GoGameSearch? = null
    /**
     * True from the start of a request until its SUCCESS or FAILURE arrives; while it is set,
     * swipes and end-of-list loads start nothing.
     */
    private var isLoading = false
    /**
     * Turns false when a page comes back empty, which stops end-of-list loads; only a later
     * non-empty page sets it true again.
     */
    private var hasMore = true
    /**
     * Raised on every posted search and captured by each request, so answers to an older query can
     * be recognised and dropped.
     */
    private var searchToken = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchGroupsBinding.inflate(inflater, container, false)
        this.binding = binding

        groupAdapter.onClick = { openGroup(it) }
        binding.groups.adapter = groupAdapter
        binding.groups.addOnScrollListener(object : OnLinearScrollReachEndListener() {
            override fun onReachEnd() {
                // The next offset is the number of groups already shown: with 10 in the list, the
                // request asks for the page that starts at 10.
                if (hasMore) searchGroups(groupAdapter.itemCount)
            }
        })
        binding.swipe.setOnRefreshListener { searchGroups(0) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration survives onStop, so a later onStart finds it already in place; EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe
    fun doSearch(search: GoGameSearch) {
        this.search = search
        // Bumping the token and clearing isLoading lets the new search start at once, even while a
        // request for the old one is still running.
        searchToken++
        isLoading = false
        searchGroups(0)
    }

    /**
     * Offset 0 starts a new list; any other offset appends the page that starts there.
     */
    private fun searchGroups(offset: Int) {
        val binding = binding ?: return
        if (isLoading) {
            // A request is already running, so this one is dropped and any spinner a swipe just
            // started is turned off.
            binding.swipe.isRefreshing = false
            return
        }
        isLoading = true
        binding.swipe.isRefreshing = true
        // An empty console filter is passed on as null, the same as no filter.
        val console = search?.consoleFilter?.takeIf { it.isNotEmpty() }
        val token = searchToken
        viewModel.applyFilterFor(search?.query.orEmpty(), console, offset).observe(viewLifecycleOwner) {
            // An answer to a query older than the latest posted search is ignored.
            if (token != searchToken) return@observe
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val groups = it.data.orEmpty()
                    if (offset == 0) groupAdapter.update(groups) else groupAdapter.add(groups)
                    hasMore = groups.isNotEmpty()
                    loaded()
                }
                Resource.Status.FAILURE -> {
                    // A failed first page empties the list so the empty state shows; a failed
                    // later page keeps both the list and hasMore, so reaching the end again
                    // retries it.
                    if (offset == 0) groupAdapter.clear()
                    loaded()
                }
                else -> {}
            }
        }
    }

    private fun loaded() {
        isLoading = false
        val binding = binding ?: return
        binding.swipe.isRefreshing = false
        // The empty state follows the adapter, so it shows after an empty or failed first page and
        // hides once any group is listed.
        binding.emptyState.visibility = if (groupAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openGroup(group: Group) {
        val intent = Intent(requireContext(), GroupActivity::class.java)
        intent.putExtra(Group.GROUP_KEY, group)
        startActivity(intent)
    }
}
