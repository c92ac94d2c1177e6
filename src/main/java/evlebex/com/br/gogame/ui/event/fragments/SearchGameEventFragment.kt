/*
 * Embeds a SearchGamesFragment as a child and feeds it GoGameSearch queries from a
 * MaterialSearchBar. newInstance stores a SelectGameListener. onActivityCreated builds the child,
 * sets its openDetail to false and hides the space view when the arguments contain "hideSpace". It
 * then commits the child synchronously and wires the search bar. Queries reach the child's
 * doSearch on the IME search action or an Enter key-down, and clearing the field sends an empty
 * query.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mancj.materialsearchbar.MaterialSearchBar
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGamesFragment

class SearchGameEventFragment : Fragment() {
    private lateinit var oldSearchFragment: SearchGamesFragment
    /**
     * Set only by newInstance. An instance created through the plain constructor leaves this
     * uninitialized.
     */
    private lateinit var selectGameListener: GamesAdapter.SelectGameListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_search_event_game, container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        oldSearchFragment = SearchGamesFragment().apply { selectGameListener }
        arguments?.let {
            // Only the presence of the key matters. Its value is never read.
            if (it.containsKey("hideSpace")) {
                requireView().findViewById<View>(R.id.space).isVisible = false
            }
        }
        // Set before the child is committed, so the flag is already in place when the child is
        // attached.
        oldSearchFragment.openDetail = false
        showFragment(oldSearchFragment)

        val searchBar = view?.findViewById<MaterialSearchBar>(R.id.searchBar)
        searchBar?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field sends a query with "" at once, so results reset without
                // pressing search. Non-empty text waits for Enter or the search action.
                if (s.toString().isEmpty()) {
                    val query = GoGameSearch()
                    query.query = ""
                    oldSearchFragment?.doSearch(query)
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
                oldSearchFragment?.doSearch(query)
            }
            // Returning true consumes every editor action, including ones other than
            // IME_ACTION_SEARCH.
            true
        }

        searchBar?.searchEditText?.setOnKeyListener { v, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN && keyCode === KeyEvent.KEYCODE_ENTER) {
                val query = GoGameSearch()
                query.query =
                    searchBar.searchEditText.text.toString()
                oldSearchFragment?.doSearch(query)
            }
            // Returning false leaves the key event to the default handling after the search has
            // run.
            false
        }
        searchBar?.openSearch()

    }

    private fun showFragment(fragment: Fragment) {
        // commitNow attaches the child before returning, so the listeners wired afterwards always
        // find it in place.
        childFragmentManager.beginTransaction()
            .replace(R.id.searchFragment, fragment)
            .commitNow()
    }

    companion object {
        fun newInstance(listener: GamesAdapter.SelectGameListener)
                : SearchGameEventFragment {
            return SearchGameEventFragment().apply { selectGameListener = listener }
        }
    }
}
