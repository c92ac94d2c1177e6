/*
 * Hosts a SearchEventUsersFragment as a child and drives it from a MaterialSearchBar and a filter
 * spinner. In onActivityCreated it sets two static flags on EventDetailsActivity, creates the
 * child with the stored event, platform and game ids, and commits it synchronously before wiring
 * any listener. Search text reaches the child's onQueryTextChange on the IME search action or an
 * Enter key-down, and clearing the field sends an empty query. A spinner choice becomes a
 * TYPE_SEARCH passed to doSearchWithGameId. The update methods must run before onActivityCreated,
 * because the ids are read only when the child is created.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.mancj.materialsearchbar.MaterialSearchBar
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment.TYPE_SEARCH

class SearchEventPushUserFragment : Fragment() {
    /**
     * The ids start as "0", the same value resetParams restores. They are handed to the child
     * once, so updates after onActivityCreated do not reach a child that already exists.
     */
    private var gameId: String = "0"
    private var platformId: String = "0"
    private var eventId: String = "0"
    private lateinit var oldSearchFragment: SearchEventUsersFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_push_event, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activity?.setTitle("Jogadores")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Static flags on EventDetailsActivity are set each time this fragment's activity is
        // created, so they stay set for any other code that reads them later.
        EventDetailsActivity.isAddUser = true
        EventDetailsActivity.isShowDetails = false
        oldSearchFragment = SearchEventUsersFragment.newInstance(eventId, platformId, gameId)
        // The child is attached synchronously here, so it exists before any of the listeners below
        // can call it.
        showFragment(oldSearchFragment)

        val searchBar = view?.findViewById<MaterialSearchBar>(R.id.searchBar)
        searchBar?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing alone never searches. Only an empty field triggers a call, so clearing
                // the text sends "" and does not wait for Enter or the search action.
                if (s.toString().isEmpty()) {
                    val query = GoGameSearch()
                    query.query = ""
                    oldSearchFragment?.onQueryTextChange(query.query)

                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        searchBar?.searchEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId === EditorInfo.IME_ACTION_SEARCH) {
                val query = GoGameSearch()
                query.query =
                    searchBar.searchEditText.text.toString()
                oldSearchFragment?.onQueryTextChange(query.query)

            }
            // Returning true consumes every editor action, not only IME_ACTION_SEARCH, so other
            // actions get no default handling.
            true
        }

        searchBar?.searchEditText?.setOnKeyListener { v, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN && keyCode === KeyEvent.KEYCODE_ENTER) {
                val query = GoGameSearch()
                query.query =
                    searchBar.searchEditText.text.toString()
                oldSearchFragment?.onQueryTextChange(query.query)

            }
            // Returning false lets the key event continue to the default handling after Enter has
            // triggered the search.
            false
        }
        searchBar?.openSearch()



        // The spinner labels come from friends_state_event. The handler below matches them by
        // exact text, so those array entries must equal the strings in the when.
        requireView().findViewById<Spinner>(R.id.state).adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.adapter_friends_drop_down,
            requireActivity().resources.getStringArray(R.array.friends_state_event)
        )

        val spinner =
            requireView().findViewById<Spinner>(R.id.state)
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val spinner =
                    requireView().findViewById<Spinner>(R.id.state)
                Log.i("select", spinner.selectedItem.toString())

                val select =
                    requireView().findViewById<Spinner>(R.id.state)
                // Map the selected label to the kind of user search
                val selectType = when (select.selectedItem.toString()) {
                    "Contatos" -> {
                        TYPE_SEARCH.CONTACTS
                    }
                    "Contatos que jogam o jogo" -> {
                        TYPE_SEARCH.FRIEND_PLAY_GAME
                    }
                    "Jogadores que jogam o jogo" -> {
                        TYPE_SEARCH.USER_PLAY_GAME
                    }
                    else -> TYPE_SEARCH.ALL
                }
                // For example, choosing "Contatos" calls doSearchWithGameId(TYPE_SEARCH.CONTACTS).
                // Any label not listed, including a reworded entry, falls through to
                // TYPE_SEARCH.ALL.
                oldSearchFragment.doSearchWithGameId(selectType)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })

    }

    /**
     * replace swaps whatever sits in R.id.searchFragment. commitNow finishes the transaction
     * before returning, which the callers rely on.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.searchFragment, fragment)
            .commitNow()
    }

    fun updateGame(gameId: String) {
        this.gameId = gameId
    }

    fun updatePlatform(platformId: String) {
        this.platformId = platformId
    }

    fun updateEventId(eventId: String) {
        this.eventId = eventId
    }

    /**
     * Restores the "0" defaults for the next child to be created. It does not change a child that
     * is already shown.
     */
    fun resetParams() {
        this.gameId = "0"
        this.platformId = "0"
        this.eventId = "0"
    }
}
