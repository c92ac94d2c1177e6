/*
 * Hosts a SearchUsersFragment as a child and drives it from a search bar and a filter spinner.
 * Every query and spinner choice is forwarded to that child. The game, platform and group ids use
 * "0" for "not set" and are copied into the child once, when the view is created. The updateGame,
 * updatePlatform and updateGroup calls therefore reach the child only if made before that point.
 * The spinner's option list depends on gameId and is rebuilt on every resume.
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
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.mancj.materialsearchbar.MaterialSearchBar

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.GoGameSearch
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.ui.event.session.EventSession
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment.TYPE_SEARCH

class SearchUsersEventFragment : Fragment(), GamesAdapter.SelectGameListener {

    /**
     * Assigned to this fragment in onViewCreated, whose setOnClick does nothing.
     */
    private var selectGameListener: GamesAdapter.SelectGameListener? = null
    private lateinit var oldSearchFragment: SearchUsersFragment
    /**
     * "0" means no game chosen; it selects which spinner array is shown and is copied into the
     * child fragment.
     */
    var gameId: String = "0"
    var platformId: String = "0"
    var groupId: String = "0"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_group, container, false)

    }

    /**
     * Requires onViewCreated to have run, because oldSearchFragment is lateinit; calling it
     * earlier throws UninitializedPropertyAccessException.
     */
    fun setupList(  users:List<User>){

        oldSearchFragment.setupList(users.toTypedArray())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onActivityCreated(savedInstanceState)
        selectGameListener = this


        arguments?.let {
            // Only the presence of the key matters; its value is never read.
            if (it.containsKey("hideSpace")) {
                val view = requireView().findViewById<View>(R.id.space)
                view.visibility = View.GONE
            }
        }

        // A new child is created on every view creation and committed synchronously by
        // showFragment, so it is attached before its ids are set below.
        oldSearchFragment = SearchUsersFragment()
        showFragment(oldSearchFragment)

        // Written to shared session state before any search runs.
        EventSession.typeAdapterUser.value = FriendsAdapter.EVENT.toString()

        // The values are copied here, so later calls to updateGame, updatePlatform or updateGroup
        // change only this fragment's fields.
        oldSearchFragment.gameId = gameId
        oldSearchFragment.platformId = platformId
        oldSearchFragment.groupId = groupId

        val searchBar = view.findViewById<MaterialSearchBar>(R.id.searchBar)

        searchBar?.let {
            searchBar.searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {


                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Clearing the search text resets the results
                    if (p0.toString().isEmpty()) {
                        val searchGogame = GoGameSearch()
                        searchGogame.query = ""
                        oldSearchFragment.doSearch(searchGogame)

                    }

                }
            })

            searchBar.searchEditText.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Every editor action returns true and is consumed, but only the search action
                    // starts a query.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val search = GoGameSearch()
                        search.query = searchBar.searchEditText.text.toString()
                        oldSearchFragment.doSearch(search)
                    }
                    return true
                }
            })
            searchBar.searchEditText.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, i: Int, event: KeyEvent?): Boolean {
                    // Searches on hardware Enter key-down and returns false, so the key event
                    // still propagates.
                    if (event?.action == KeyEvent.ACTION_DOWN)
                        if (i == KeyEvent.KEYCODE_ENTER) {
                            val search = GoGameSearch()
                            search.query = searchBar.searchEditText.text.toString()
                            oldSearchFragment.doSearch(search)
                        }
                    return false
                }
            })
        }


        // For example, gameId "0" picks friends_state_without_game, while any other id such as "7"
        // picks friends_state.
        val friendsState =
            if (gameId != "0") R.array.friends_state else R.array.friends_state_without_game

        val adapterSpinner = ArrayAdapter(
            requireContext(), R.layout.adapter_friends_drop_down, requireActivity().resources.getStringArray(friendsState)
        )

        val stateSearchDropdown = requireView()
            .findViewById<Spinner>(R.id.state)
        stateSearchDropdown.adapter = adapterSpinner
        val stateSearch = requireView()
            .findViewById<Spinner>(R.id.state)

        stateSearch
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                val spinner = requireView()
                    .findViewById<Spinner>(R.id.state)
                Log.i("select", spinner.selectedItem.toString())
                val selectedItem = requireView().findViewById<Spinner>(R.id.state).selectedItem.toString()


                // The selected label is matched by exact text, and any label that matches none of
                // the three falls back to TYPE_SEARCH.ALL.
                val type =  if( selectedItem=="Contatos") TYPE_SEARCH.CONTACTS else if (selectedItem=="Jogadores que jogam o jogo") TYPE_SEARCH.USER_PLAY_GAME else if ( selectedItem=="Contatos que jogam o jogo") TYPE_SEARCH.FRIEND_PLAY_GAME else  TYPE_SEARCH.ALL;


                // Only the search type is passed, so the child relies on the ids copied into it
                // during view creation.
                oldSearchFragment.doSearchWithGameId(type)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {


            }

        }
    }

    /**
     * Rebuilding the adapter here lets a gameId changed since creation switch the spinner's option
     * list.
     */
    override fun onResume() {
        super.onResume()
        updateList()
    }

    fun updateList(){
        val friendsState =
            if (gameId != "0") R.array.friends_state else R.array.friends_state_without_game

        val adapterSpinner = ArrayAdapter(
            requireContext(), R.layout.adapter_friends_drop_down, requireActivity().resources.getStringArray(friendsState)
        )

        val stateSearchDropdown = requireView()
            .findViewById<Spinner>(R.id.state)
        stateSearchDropdown.adapter = adapterSpinner
    }
    /**
     * Replaces whatever occupies the searchFragment container; commitNow finishes the transaction
     * before this method returns.
     */
    private fun showFragment(fragment: Fragment) {

        val fragmentTransaction: FragmentTransaction = this.childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.searchFragment, fragment)
        fragmentTransaction.commitNow()

    }

    override fun setOnClick(game: Game?) {
    }
    fun updateGame(game: Game) {
        // The !! throws a NullPointerException when the game has no id.
        gameId = game.id!!
    }

    fun updatePlatform(platformModel: PlatformModel) {

        platformId = platformModel.id!!
    }
    fun updateGroup(group: Group) {
        groupId = group.id!!
    }


    /**
     * Restores the "not set" markers; the spinner list reflects this at the next updateList.
     */
    fun resetParams() {
        gameId = "0"
        platformId = "0"
        groupId = "0"

    }


}
