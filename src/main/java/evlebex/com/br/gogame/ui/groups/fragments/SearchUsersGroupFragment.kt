/*
 * Embeds a user-search list fragment in a group screen and drives it from a search bar and a
 * filter spinner. onViewCreated creates and shows the child SearchUsersFragment, then copies
 * gameId, platformId and groupId into it. Text and key listeners build GoGameSearch queries for
 * the child, and the spinner turns its label into a TYPE_SEARCH value. The value "0" in the three
 * id fields means nothing is selected; updateGame, updatePlatform and updateGroup set the ids, and
 * resetParams returns them to "0".
 */
package evlebex.com.br.gogame.ui.groups.fragments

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
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.mancj.materialsearchbar.MaterialSearchBar

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment

class SearchUsersGroupFragment: Fragment() {

    /**
     * Set only in onViewCreated, so setupList and every listener need the view to have been
     * created first, or the lateinit access throws.
     */
    private lateinit var oldSearchFragment: SearchUsersFragment

    private lateinit var selectGameListener: GamesAdapter.SelectGameListener

    /**
     * The ids are copied into the child once, in onViewCreated. Later updates change only these
     * fields until the view is created again, though onResume still reads gameId to choose the
     * spinner options.
     */
    var gameId = "0"
    var platformId = "0"
    var groupId = "0"

    private var isGroup = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_group, container, false)
    }
    fun setupList(users: List<User>) {
        oldSearchFragment.setupList(users.toTypedArray())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hides the spacer view when the arguments hold a "hideSpace" key; the key's value is
        // never read.
        if (arguments != null && requireArguments().containsKey("hideSpace")) {
            val space = requireView().findViewById<View>(R.id.space)
            space.visibility = View.GONE
        }

        // adapter mode used by the embedded user search list
        SearchUsersFragment.ADAPTER_MODE = FriendsAdapter.MULTISELECT
        val newsSearchFragment = SearchUsersFragment()
        oldSearchFragment = newsSearchFragment
        showFragment(newsSearchFragment)

        oldSearchFragment.gameId = gameId
        oldSearchFragment.platformId = platformId
        oldSearchFragment.groupId = groupId
        val search_usersView = view.findViewById<MaterialSearchBar>(R.id.searchBar)
        if (search_usersView != null) {
            search_usersView.getSearchEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the box, for example deleting the last character, runs a search
                    // with an empty query instead of waiting for a submit.
                    if (s.toString().length == 0) {
                        val search = GoGameSearch()
                        search.query = ""
                        oldSearchFragment.doSearch(search)
                    }


                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            search_usersView.getSearchEditText().setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val search = GoGameSearch()
                        search.query = search_usersView.getSearchEditText().getText().toString()
                        oldSearchFragment.doSearch(search)
                    }
                    // Returns true for every editor action, so the default handling of the
                    // keyboard action is consumed even when it is not IME_ACTION_SEARCH.
                    return true
                }

            })
            search_usersView.getSearchEditText().setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Only ACTION_DOWN runs the search, so one Enter press searches once.
                    // Returning false lets the key continue to other handlers.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        val search = GoGameSearch()
                        search.query = search_usersView.getSearchEditText().getText().toString()
                        oldSearchFragment.doSearch(search)
                    }
                    return false
                }
            })
        }

        // With gameId "0" the spinner gets the list without game-related options.
        val list_state = if (gameId=="0") R.array.friends_state_without_game else R.array.friends_state
        val state = requireView().findViewById<Spinner>(R.id.state)
        // Apply the adapter to the spinner
        state.adapter = ArrayAdapter(requireContext(), R.layout.adapter_friends_drop_down, requireActivity().resources.getStringArray(list_state))

        val spinnerState = requireView().findViewById<Spinner>(R.id.state)
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: kotlin.Int, l: Long) {
                val spinner = requireView().findViewById<Spinner>(R.id.state)
                Log.i("select",""+spinner.selectedItem.toString())
                var type_search = SearchUsersFragment.TYPE_SEARCH.ALL
                // Labels are matched as literal strings; any label not listed, or a changed
                // resource text, falls back to ALL.
                when (spinner.selectedItem.toString()) {
                    "Jogadores que jogam o jogo" -> type_search = SearchUsersFragment.TYPE_SEARCH.USER_PLAY_GAME
                    "Contatos" -> type_search = SearchUsersFragment.TYPE_SEARCH.CONTACTS
                    "Contatos que jogam o jogo" -> type_search = SearchUsersFragment.TYPE_SEARCH.FRIEND_PLAY_GAME
                }
                oldSearchFragment.doSearchWithGameId(type_search)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }


    }

    override fun onResume() {
        super.onResume()
        updateList()
    }

    fun updateList() {
        // Runs on every resume, so the spinner options follow the current gameId. It installs a
        // new adapter each time.
        val list_state = if (gameId=="0") R.array.friends_state_without_game else R.array.friends_state
        val state = requireView().findViewById<Spinner>(R.id.state)
        // Apply the adapter to the spinner
        state.adapter = ArrayAdapter(requireContext(), R.layout.adapter_friends_drop_down, requireActivity().resources.getStringArray(list_state))
    }

    private fun showFragment(fragment: Fragment) {
        // commitNow runs the replace at once, so the child is attached before the id fields are
        // copied into it.
        childFragmentManager.beginTransaction().replace(R.id.searchFragment, fragment).commitNow()
    }


    companion object {
        fun newInstance(listener: GamesAdapter.SelectGameListener):SearchUsersGroupFragment {
            val f = SearchUsersGroupFragment()
            f.selectGameListener = listener
            return f
        }
    }



    fun updateGame(game: Game) {
        // The !! throws a NullPointerException when game.id is null, and gameId stays unchanged;
        // the same holds for the platform and group updates below.
        gameId=game.id!!

    }

    fun updatePlatform(platformModel: PlatformModel) {
        platformId=platformModel.id!!
    }

    fun updateGroup(group: Group) {
        groupId = group.id!!
    }

    fun resetParams() {
        gameId = "0"
        platformId = "0"
        groupId = "0"
    }
}
