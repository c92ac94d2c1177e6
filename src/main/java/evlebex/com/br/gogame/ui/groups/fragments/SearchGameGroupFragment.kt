/*
 * Hosts a SearchGamesFragment in a child container and drives it from a MaterialSearchBar.
 * newInstance stores a game-selection listener, and onActivityCreated hands it to the inner
 * fragment with openDetail turned off. The bar's text field calls doSearch with the typed query on
 * the IME search action or on an Enter key press, and with a cleared query whenever the text
 * becomes empty.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mancj.materialsearchbar.MaterialSearchBar
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGamesFragment

class SearchGameGroupFragment : Fragment() {
    /**
     * This must be set through newInstance before onActivityCreated reads it.
     */
    private lateinit var selectGameListener: GamesAdapter.SelectGameListener
    /**
     * The inner search fragment that every search-bar listener forwards queries to.
     */
    private lateinit var oldSearchFragment: SearchGamesFragment

    companion object {
        fun newInstance(listener: GamesAdapter.SelectGameListener) = SearchGameGroupFragment().apply {
            selectGameListener = listener
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_group, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new inner fragment is built on each activity creation, and showFragment replaces
        // whatever child the container held.
        oldSearchFragment = SearchGamesFragment()
        oldSearchFragment.selectGameListener = selectGameListener
        oldSearchFragment.openDetail = false
        showFragment(oldSearchFragment)
        val searchBar = view?.findViewById<MaterialSearchBar>(R.id.searchBar)
        searchBar?.let {
            it.searchEditText.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // This fires on every edit, but only an emptied field triggers a search here,
                    // passing the cleared query.
                    if (text.toString().isEmpty()) {
                        val search = GoGameSearch()
                        search.query = ""
                        oldSearchFragment.doSearch(search)
                    }
                }
            })
            it.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val search = GoGameSearch()
                        search.query = it.searchEditText.text.toString()
                        oldSearchFragment.doSearch(search)
                    }
                    // Returning true for every action means all IME actions count as consumed, not
                    // only search.
                    return true
                }
            })

            it.searchEditText.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Enter is handled only on key down, so one press searches once rather than
                    // again on key up.
                    if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        val search = GoGameSearch()
                        search.query = it.searchEditText.text.toString()
                        oldSearchFragment.doSearch(search)
                    }
                    // Returning false lets the key event continue to other handlers.
                    return false
                }
            })
        }
        // The bar's search mode opens only after all listeners are attached.
        searchBar?.openSearch()
    }
    /**
     * commitNow runs the transaction synchronously, so the child is attached by the time
     * showFragment returns.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.searchFragment, fragment)
            .commitNow()
    }
}
