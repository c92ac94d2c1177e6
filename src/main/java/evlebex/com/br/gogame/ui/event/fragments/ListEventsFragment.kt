/*
 * Shows a paged, searchable list of one user's events and hands navigation back to the host
 * activity through a callback. Pages come from the view model's fetchEvents with a fixed page
 * size. The first page loads at offset 0 on start, and later pages load at the current list size
 * when the scroll view reaches the bottom. Each successful response rebuilds the shared data list
 * and gives the adapter a copy of it. Typed text goes to the adapter's filter, while a blank query
 * refetches the first page. Result codes from started screens either trigger a delayed reload or
 * forward a created event to the callback.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.mancj.materialsearchbar.MaterialSearchBar
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.adapters.ListEventAdapter
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO
import evlebex.com.br.gogame.ui.event.viewmodel.ListEventsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ListEventsFragment : Fragment() {

    companion object {
        /**
         * Sets callback and userId directly on the new instance. callback is lateinit and assigned
         * only here, so the fragment must be built through this method before its create button or
         * result handling can use callback.
         */
        fun newInstance(
            userId: String, callback: (EventsActivity.Companion.FRAGMENT_CURRENT, EventResponseDTO?) -> Unit
        ): ListEventsFragment {
            val fragment = ListEventsFragment()
            fragment.callback = callback
            fragment.arguments = bundleOf(
                "userId" to userId
            )
            fragment.userId = userId
            return fragment
        }
    }

    private val viewModel: ListEventsViewModel by viewModel()

    private lateinit var rvEvents: RecyclerView
    /**
     * Is passed to the adapter twice at construction and is cleared and refilled by initAdapter.
     * Its size doubles as the offset of the next page.
     */
    var data : MutableList<EventResponseDTO> = mutableListOf()
    private lateinit var adapter: ListEventAdapter
    private lateinit var content: NestedScrollView
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Is the page size sent with every fetch. After two full pages, data.size is 20, so the next
     * request asks for offset 20.
     */
    private val limit = 10
    /**
     * Is set before a request and cleared on success or failure, so scrolling cannot start a
     * second page load while one is pending.
     */
    private var mIsLoading = false
    /**
     * Stays null until the user types. When it has at least two characters, reaching the bottom
     * re-applies the filter instead of loading another page.
     */
    private var queryText: String? = null
    private lateinit var callback : ((EventsActivity.Companion.FRAGMENT_CURRENT, EventResponseDTO?)->Unit)

    private var userId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_list_event, container, false)
        rvEvents = root.findViewById(R.id.rvEvents)
        content = root.findViewById(R.id.content)
        mLayoutManager = LinearLayoutManager(GoGameApp.getInstance().getmContext())
        rvEvents.layoutManager = mLayoutManager

        // On a row click, the id and status go to the details screen as extras. The users and
        // total go into static fields of EventDetailsActivity instead. The static list is cleared
        // first so players from an earlier event do not remain. Request code 4001 is used for the
        // result.
        adapter = ListEventAdapter(data, data) {
            val intent = Intent(requireContext(), EventDetailsActivity::class.java)
            intent.putExtra("event_id", it.id)
            intent.putExtra("event_status", "${it.userStatus}")
            EventDetailsActivity.playersUsers.clear()
            EventDetailsActivity.playersUsers.addAll(it.users)
            EventDetailsActivity.total = "${it.counts?.total}"
            startActivityForResult(intent, 4001)
        }
        rvEvents.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE

        // Loads the next page (or re-applies the filter) once the list is scrolled to the bottom
        content.setOnScrollChangeListener { nestedScrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (nestedScrollView != null) {
                if (nestedScrollView.getChildAt(nestedScrollView.childCount - 1) != null) {
                    // Is true when the scroll offset reaches the content height minus the viewport
                    // height, and only while scrolling down. For example, with content 2400 tall
                    // and a viewport 800 tall, this holds from scrollY 1600.
                    if (scrollY >= nestedScrollView.getChildAt(nestedScrollView.childCount - 1).measuredHeight - nestedScrollView.measuredHeight && scrollY > oldScrollY) {
                        val itemCount = mLayoutManager!!.itemCount
                        val lastVisiblePosition = mLayoutManager!!.findLastVisibleItemPosition()
                        if (!mIsLoading) {
                            // Also requires the adapter's last item to be on screen, so a partly
                            // measured layout does not trigger a load early.
                            if (lastVisiblePosition == itemCount - 1) {
                                if (queryText != null && queryText!!.length >= 2) {
                                    if (queryText != null)
                                        (rvEvents.adapter as ListEventAdapter).doFilter(queryText!!)
                                } else {
                                    doSearch(data.size)
                                }
                            }
                        }
                    }
                }
            }
        }
        rvEvents.adapter = adapter

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The create button is shown only when the listed user is the signed-in user.
        if(userId == GoGameApp.getInstance().getCurrentUserId()){
            requireView().findViewById<MaterialButton>(R.id.btnCreateEvent).visibility = View.VISIBLE
        } else {
            requireView().findViewById<MaterialButton>(R.id.btnCreateEvent).visibility = View.GONE
        }
        requireView().findViewById<MaterialButton>(R.id.btnCreateEvent).setOnClickListener {
            // Asks the host to switch to the create screen, with no event attached.
            callback.invoke(EventsActivity.Companion.FRAGMENT_CURRENT.CREATE_EVENT, null)
        }
        requireView().findViewById<MaterialSearchBar>(R.id.searchBar23)?.let {
            it.searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                // Every keystroke stores the text and filters at once, so an emptied box reloads
                // the first page through doFilter.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s.toString()
                    queryText = text
                    doFilter(text)
                }
            })
            it.searchEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard and consumes the search action. The Enter key listener
                    // below does the same.
                    toggleKeyboard()
                    return@setOnEditorActionListener true
                }
                false
            }
            it.searchEditText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    toggleKeyboard()
                    return@setOnKeyListener true
                }
                false
            }
        }
        requireView().findViewById<MaterialSearchBar>(R.id.searchBar23).openSearch()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment replaces the list with the first page.
        doSearch(0)
    }

    fun doSearch(offset : Int){
        if(requireView().findViewById<SwipeRefreshLayout>(R.id.progress) != null)
            requireView().findViewById<SwipeRefreshLayout>(R.id.progress).isRefreshing = true
        // Cleared once the response arrives, whether it brings data or not.
        mIsLoading = true
        // Each call builds a new LiveData and observes it with the view lifecycle owner, so
        // observers stop when the view is destroyed.
        val liveData = viewModel.fetchEvents("all", userId, limit, offset)
        liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val events = it.data
                    if(events != null)
                        // Offset 0 replaces the list. A later page is appended to what is loaded,
                        // for example 10 existing plus 10 new gives 20 rows.
                        initAdapter(if (offset == 0) events else data + events)
                    else {
                        // A success with no data is handled like a failure: loading stops and the
                        // empty state appears, but rows already shown stay.
                        mIsLoading = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.progress)?.isRefreshing = false
                        requireView().findViewById<LinearLayout>(R.id.emptyStateEvent).visibility = View.VISIBLE
                    }
                }
                Resource.Status.FAILURE -> {
                    mIsLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.progress)?.isRefreshing = false
                    requireView().findViewById<LinearLayout>(R.id.emptyStateEvent).visibility = View.VISIBLE
                }
                else -> { }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("remove", "resultCode: $resultCode")
        // Checks resultCode, not requestCode. Code 4001 reloads the first page after one second,
        // and only if the view still exists when the delay ends.
        if(resultCode == 4001) {
            Handler().postDelayed(Runnable {
                if (view != null) doSearch(0)
            }, 1000)
        }
        if(resultCode == 10001){
            // Passes the returned event to the host as a create-screen switch.
            callback.invoke(EventsActivity.Companion.FRAGMENT_CURRENT.CREATE_EVENT,
                data?.getParcelableExtra("event")
            )
        }
        if(resultCode == 10002) {
            // Detaching the adapter blanks the list until the delayed reload reaches initAdapter,
            // which attaches it again.
            rvEvents.adapter = null
            Handler().postDelayed(Runnable {
                if (view != null) doSearch(0)
            }, 1000)
        }
        if(resultCode == 50002) {
            rvEvents.adapter = null
            Handler().postDelayed(Runnable {
                if (view != null) doSearch(0)
            }, 1000)
        }
    }

    fun doFilter(query: String){
        // Any exception from the adapter cast or from its filter is logged and swallowed, so
        // typing cannot crash the screen.
        try {
            if(query.isBlank()){
                doSearch(0)
            } else {
                (rvEvents.adapter as ListEventAdapter).doFilter(query)
            }
        } catch (e: Exception){
            Log.i("search", e.message, e)
        }
    }

    private fun initAdapter(eventsModels: List<EventResponseDTO>) {

        val sizeIn = data.size
        mIsLoading = false
        if(requireView().findViewById<SwipeRefreshLayout>(R.id.progress) != null)
            requireView().findViewById<SwipeRefreshLayout>(R.id.progress).isRefreshing = false
        // The list is replaced with what the caller passes, which already holds the earlier pages
        // when a later page was fetched.
        data.clear()
        for (eventsModel in  eventsModels){
            // Skips null entries, so the adapter never receives a null row.
            if(eventsModel != null) {
                data.add(eventsModel)
            }
        }
        // Gives the adapter a separate copy, so later clearing of data does not change the list it
        // was given.
        val newData = mutableListOf<EventResponseDTO>().apply {
            for (d in data) {
                add(d)
            }
        }
        adapter.setListUpdate(newData)
        // Reattaches the adapter, which onActivityResult may have set to null.
        rvEvents.adapter = adapter
        rvEvents.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        // The empty state is the inverse of the list's visibility, so exactly one of the two is
        // shown.
        requireView().findViewById<LinearLayout>(R.id.emptyStateEvent).visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun toggleKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when some view has focus and is attached to a window, because
        // the call needs that view's token.
        if(requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
    }
}
