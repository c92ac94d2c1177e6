/*
 * Shows a paged list of players in a RecyclerView and picks which of four view model queries fills
 * it. onActivityCreated connects the adapter to the shared data list, loads the first page and
 * adds a scroll listener that asks for the next page once the last row is visible. Both
 * doSearchWithFilter and searchPeople choose a query from typeSearch and send the results to
 * listUserEvents. That method adds only new players, tells the adapter, clears mIsLoading and
 * switches between the list and the empty view. doSearchWithGameId empties the list and reloads it
 * under a new type.
 */
package evlebex.com.br.gogame.ui.view.search.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsEventAdapter
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchEventsViewModel
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration
import evlebex.com.br.gogame.util.general.Util

import kotlinx.android.synthetic.main.search_events.*

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchEventUsersFragment : Fragment() {

    companion object {
        /**
         * Sets the ids straight on the instance before the view model is first used, so the lazy
         * parametersOf call picks them up.
         */
        fun newInstance(eventId: String, platformId: String, gameId: String): SearchEventUsersFragment {
            val instance = SearchEventUsersFragment()
            instance.eventId = eventId
            instance.platformId = platformId
            instance.gameId = gameId
            return instance
        }
    }

    /**
     * When it is non-null and has at least two characters, scroll paging goes through searchPeople
     * instead of doSearchWithFilter.
     */
    private var query: String? = null

    private var consoleLabel: String? = null
    lateinit var adapter: FriendsEventAdapter
    private var eventId = ""
    private var platformId = ""
    private var gameId = ""

    /**
     * Set to true when a request starts and cleared only in listUserEvents. While it is true, the
     * scroll listener and doSearchWithFilter start nothing new.
     */
    private var mIsLoading: Boolean = false
    private var mLayoutManager: LinearLayoutManager? = null
    private var map: HashMap<String, String>? = null
    /**
     * The same list is handed to the adapter, and listUserEvents appends to it in place.
     */
    private val data: MutableList<PlayerResponseDTO> = ArrayList()
    /**
     * Page size for each request. Offsets are the current item count, so after a first page of 15
     * rows the next request uses offset 15.
     */
    private val limit: Int = 15
    /**
     * When false, neither the first load nor filter-based paging runs, and rows come only from
     * setupList or query paging.
     */
    var doSearch: Boolean = true
    /**
     * Resolved lazily through Koin, so the parameters are read on first access, which comes after
     * newInstance has set the ids.
     */
    private val eventViewModel by viewModel<SearchEventsViewModel>(
            parameters = { parametersOf(eventId, platformId, gameId) }
    )

    enum class TYPE_SEARCH() {
        ALL(), USER_PLAY_GAME(), FRIEND_PLAY_GAME(), CONTACTS()
    }

    /**
     * Chooses which view model query runs. The observers in doSearchWithFilter check it again, so
     * a late result for a type that is no longer selected is dropped.
     */
    private var typeSearch: TYPE_SEARCH = TYPE_SEARCH.ALL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.search_events, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = FriendsEventAdapter(data)
        list.addItemDecoration(GoGameCustomItemDecoration(context, 80f))
        mLayoutManager = LinearLayoutManager(GoGameApp.getInstance().getmContext())
        list.setLayoutManager(mLayoutManager)
        list.setAdapter(adapter)

        // The first page always starts at offset 0.
        if (doSearch)
            doSearchWithFilter(0)

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hides the soft keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    toggleKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                super.onScrolled(recyclerView, dX, dY)
                // Paging check: with 15 rows, the last visible index 14 equals 15 - 1, so the next
                // page is asked for with offset 15.
                val itemCount = mLayoutManager!!.getItemCount()
                val last_visible_item = mLayoutManager!!.findLastVisibleItemPosition()

                if (!mIsLoading) {
                    if (last_visible_item == itemCount - 1) {
                        if (query != null && query!!.length >= 2) {
                            searchPeople(query!!, consoleLabel, itemCount)
                        } else {
                            if (doSearch) {
                                doSearchWithFilter(itemCount)
                            }
                        }
                    }
                }
            }
        })
    }

    fun setupList(listPlayer: List<PlayerResponseDTO>?) {
        listUserEvents(listPlayer)
    }

    /**
     * Returns early with nothing loaded when offline (the error view is shown), when a load is in
     * progress, or when query holds any text.
     */
    private fun doSearchWithFilter(oft: Int) {
        if (!Util.hasInternet(context)) {
            showEmptyLayout(getString(R.string.nothing_found_people_thing, if (query != null && query!!.length > 2) query else ""), true)
            return
        }
        if (mIsLoading) // Avoid to execute multiple loading
            return

        // Only runs when no query text is set
        if (query != null && query!!.length != 0) {
            return
        }

        if (progress != null) {
            progress.setRefreshing(true)
        }
        mIsLoading = true

        if (map == null) {
            map = HashMap()
        }
        // Resets the people entry to empty because this path loads without search text.
        map!!["people"] = ""

        if (typeSearch == TYPE_SEARCH.ALL) {
            // The observer checks typeSearch again, so a result that arrives after the type has
            // changed is ignored.
            eventViewModel.getPlayers(limit, oft).observe(viewLifecycleOwner, Observer {
                if (typeSearch == TYPE_SEARCH.ALL) listUserEvents(it.data)
            })
        }

        if (typeSearch == TYPE_SEARCH.FRIEND_PLAY_GAME) {
            eventViewModel.getContactsGame(limit, oft).observe(viewLifecycleOwner, Observer {
                if (typeSearch == TYPE_SEARCH.FRIEND_PLAY_GAME) listUserEvents(it.data)
            })
        }

        if (typeSearch == TYPE_SEARCH.USER_PLAY_GAME) {
            eventViewModel.getPlayesGame(limit, oft).observe(viewLifecycleOwner, Observer {
                if (typeSearch == TYPE_SEARCH.USER_PLAY_GAME) listUserEvents(it.data)
            })
        }

        if (typeSearch == TYPE_SEARCH.CONTACTS) {
            eventViewModel.getContacts(limit, oft).observe(viewLifecycleOwner, Observer {
                if (typeSearch == TYPE_SEARCH.CONTACTS) listUserEvents(it.data)
            })
        }
    }

    /**
     * Does not check mIsLoading itself and relies on the scroll listener to do so. Its observers
     * also skip the typeSearch check that doSearchWithFilter makes.
     */
    private fun searchPeople(searchText: String, consoleLabel: String? = "", oft: Int) {

        if (!Util.hasInternet(context)) {
            showEmptyLayout(getString(R.string.nothing_found_people_thing, if (query != null && query!!.length > 2) query else ""), true)
            return
        }
        println("searchPeople  - $searchText$oft")
        if (progress != null) {
            progress.setRefreshing(true)
        }
        mIsLoading = true


        // Uses the safe call, so the map is cleared and filled only if doSearchWithFilter has
        // already created it.
        map?.clear()
        map?.put("people", searchText)

        if (typeSearch == TYPE_SEARCH.ALL) {
            eventViewModel.getPlayers(limit, oft).observe(viewLifecycleOwner, Observer {
                listUserEvents(it.data)
            })
        }

        if (typeSearch == TYPE_SEARCH.FRIEND_PLAY_GAME) {
            eventViewModel.getContactsGame(limit, oft).observe(viewLifecycleOwner, Observer {
                listUserEvents(it.data)
            })
        }

        if (typeSearch == TYPE_SEARCH.USER_PLAY_GAME) {
            eventViewModel.getPlayesGame(limit, oft).observe(viewLifecycleOwner, Observer {
                listUserEvents(it.data)
            })
        }
    }

    /**
     * A null list counts as empty. Items already present, judged by PlayerResponseDTO equality,
     * are skipped. For example, with 15 rows held and a response of 15 that repeats 2, 13 are
     * added and notifyItemRangeInserted(15, 13) runs.
     */
    private fun listUserEvents(listPlayer: List<PlayerResponseDTO>?) {
        val last_size = data.size
        listPlayer?.let { list ->
            for (item in list) {
                if (!data.contains(item)) {
                    data.add(item)
                }
            }
        }
        if (progress != null) {
            progress.setRefreshing(false)
        }
        adapter.notifyItemRangeInserted(last_size, data.size - last_size)
        // Clearing the flag here, after the adapter update, is what lets the scroll listener ask
        // for the next page.
        mIsLoading = false
        // With no rows at all, the list is hidden and the empty view shows the not-found message,
        // which includes the query only when it is longer than two characters.
        if (data.size == 0) {
            if (empty != null) {
                empty.setVisibility(View.VISIBLE)
                list.setVisibility(View.GONE)
                val txtView = empty.findViewById<TextView>(R.id.emp_msg)
                if (context != null && requireContext().assets != null) {
                    val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto_Regular.ttf")
                    txtView.setTypeface(typeface)

                    txtView.setText(getString(R.string.nothing_found_people_thing, if (query != null && query!!.length > 2) query else ""))

                    if (empty_src != null) {
                        empty_src.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ico_ids))
                    }
                }
            }
            list.setVisibility(View.GONE)
        } else {
            if (empty != null) {
                empty.setVisibility(View.GONE)
            }
            list.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only filters the rows the adapter already holds, without touching query or calling the view
     * model. It throws if adapter is not yet initialized or has no filter.
     */
    fun onQueryTextChange(newText: String?) {
        adapter.filter!!.filter(newText)
    }

    /**
     * Does nothing before onActivityCreated has created the adapter. If a load is still running,
     * the reload at offset 0 returns early because of mIsLoading.
     */
    fun doSearchWithGameId(type: TYPE_SEARCH) {
        if (::adapter.isInitialized) {
            data.clear()
            adapter.list.clear()
            adapter.notifyDataSetChanged()
            typeSearch = type
            doSearchWithFilter(0)
        }
    }

    /**
     * Hides the keyboard only when a focused view exists and has a window token.
     */
    private fun toggleKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().getCurrentFocus() != null && requireActivity().getCurrentFocus()!!.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus()!!.getWindowToken(), 0)
        }
    }

    /**
     * The internet-error case shows the cloud-off icon and the internet error text. Otherwise only
     * the icon changes. The list is not hidden here, but the refresh spinner is always stopped.
     */
    private fun showEmptyLayout(s: String, internetError: Boolean) {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE)
            val txtView = empty.findViewById<TextView>(R.id.emp_msg)
            val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Roboto_Regular.ttf")
            txtView.setTypeface(typeface)
            if (internetError) {
                empty_src.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_off))
                txtView.setText(getString(R.string.internet_error))
            } else {
                empty_src.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ico_groups))
            }
        }
        if (progress != null) {
            progress.setRefreshing(false)
        }
    }
}
