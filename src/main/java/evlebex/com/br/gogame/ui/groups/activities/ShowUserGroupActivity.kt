/*
 * Runs a group-management screen that swaps fragments inside R.id.container according to a
 * FRAGMENT_CURRENT state. The fragments are built once in onCreate. Navigation requests come back
 * through fragment callbacks or EventBus subscriptions for Game and PlatformModel events, and all
 * of them go through showFragment, which records the state and sets the title. Back and the
 * toolbar home button follow one state table: the search screens return to CREATE_GROUP, and
 * CREATE_GROUP returns to LIST_GROUUPS. The player lists live in the companion object, so every
 * instance of this activity shares them.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.ui.groups.fragments.CreateGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.GroupCreateSuccessFragment
import evlebex.com.br.gogame.ui.groups.fragments.ListGroupsFragment
import evlebex.com.br.gogame.ui.groups.fragments.ListUserGroupsFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchGameGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchPlatformGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchUsersGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.ShowUserGroupFragment
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShowUserGroupActivity : AppCompatActivity() {

    companion object {
        var isToRemove = false
        enum class FRAGMENT_CURRENT {
            LIST_GROUUPS,
            CREATE_GROUP,
            SEARCH_GAME,
            SEARCH_PLATAFORM,
            SEARCH_USER,
            GROUP_CREATED
        }

        /**
         * These lists are shared by all instances. The list-groups callback in onCreate replaces
         * players with a fresh empty list.
         */
        var players: MutableList<User> = mutableListOf()
        var playersDoDelete: MutableList<User> = mutableListOf()
        var playersToAdd: MutableList<User> = mutableListOf()
    }

    /**
     * onCreate switches to LIST_GROUUPS at once, so back handling never reads this starting value.
     */
    private var fragmentType: FRAGMENT_CURRENT = FRAGMENT_CURRENT.CREATE_GROUP
    private lateinit var searchGameFragment: SearchGameGroupFragment
    private lateinit var searchPlatformGroup: SearchPlatformGroupFragment
    private lateinit var showUserGroupFragment: ShowUserGroupFragment
    private lateinit var createFragment: CreateGroupFragment
    private lateinit var listUserGroupFragment: ListUserGroupsFragment
    private lateinit var listGroupFragment: ListGroupsFragment
    private lateinit var searchUsersGroupFragment: SearchUsersGroupFragment
    private lateinit var createdGroup: GroupCreateSuccessFragment
    /**
     * This is the last platform chosen, kept so that reopening the platform search can preselect
     * it. It stays null until the first PlatformModel event.
     */
    private var platformModel: PlatformModel? = null

    /**
     * The fields this method touches are lateinit, which is why EventBus registration waits until
     * the end of onCreate.
     */
    @Subscribe
    fun onGameSelected(game: Game) {
        showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
        searchPlatformGroup.setGameId(game.id)
        showUserGroupFragment.updateGameCover(game)
    }

    @Subscribe
    fun onPlayerAdd(user: User) {
    }

    @Subscribe
    fun onPlatformSelected(platformModel: PlatformModel) {
        this.platformModel = platformModel
        showUserGroupFragment.updatePlatform(platformModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activuty_create_group)

        // Missing extras and a missing user_id key both give an empty string, and that string is
        // what ListUserGroupsFragment receives.
        val id = let {
            val bundle: Bundle? = this.intent.extras
            bundle?.getString("user_id", "") ?: ""
        }
        // The listener passed here ignores clicks, so this activity reacts to game choices only
        // through onGameSelected.
        searchGameFragment = SearchGameGroupFragment.newInstance(object : GamesAdapter.SelectGameListener{
            override fun setOnClick(game: Game) {}
        })

        searchPlatformGroup = SearchPlatformGroupFragment.newInstance("")
        showUserGroupFragment = ShowUserGroupFragment.newInstance { fragmentType ->
            if(fragmentType == FRAGMENT_CURRENT.SEARCH_PLATAFORM){
                searchPlatformGroup.setupCurrentPlatform(platformModel)
            }
            showFragment(fragmentType)
        }
        listUserGroupFragment = ListUserGroupsFragment.newInstance(id) { fragmentType ->
            ShowUserGroupActivity.players = mutableListOf()
            showFragment(fragmentType)
            showUserGroupFragment.clear()
        }
        searchUsersGroupFragment = SearchUsersGroupFragment()

        showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registration comes last, so every subscriber method finds its fragments already
        // initialized.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showFragment(fragmentType: FRAGMENT_CURRENT) {
        // CREATE_GROUP and LIST_GROUUPS both fall to the else branch and show
        // listUserGroupFragment.
        val fragment: Fragment = when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> searchPlatformGroup
            FRAGMENT_CURRENT.SEARCH_GAME -> searchGameFragment
            FRAGMENT_CURRENT.SEARCH_USER -> searchUsersGroupFragment
            FRAGMENT_CURRENT.GROUP_CREATED -> createdGroup
            else -> listUserGroupFragment
        }
        // commitNow applies the replace synchronously. A caller can therefore act on the new
        // screen as soon as this returns, as the back handlers do with updateScreenFromViewModel.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
        this.fragmentType = fragmentType
        title = when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_GAME -> "Jogos"
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> "Plataformas"
            FRAGMENT_CURRENT.CREATE_GROUP -> "Criar Evento"
            FRAGMENT_CURRENT.LIST_GROUUPS -> "Grupos"
            FRAGMENT_CURRENT.SEARCH_USER -> "Jogadores"
            FRAGMENT_CURRENT.GROUP_CREATED -> "Sucesso"
        }
    }

    /**
     * Home follows the same table as onBackPressed. The result still comes from super, so this
     * method does not itself report the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                when (fragmentType) {
                    FRAGMENT_CURRENT.SEARCH_GAME -> showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                    FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                        showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                        showUserGroupFragment.updateScreenFromViewModel()
                    }
                    FRAGMENT_CURRENT.CREATE_GROUP -> showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
                    FRAGMENT_CURRENT.SEARCH_USER -> showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                    FRAGMENT_CURRENT.LIST_GROUUPS -> finish()
                    else -> {}
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is never called, so back closes the activity only from LIST_GROUUPS, and GROUP_CREATED
     * ignores it.
     */
    override fun onBackPressed() {
        when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_GAME -> showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
            // After leaving the platform search, the form is asked to reload its fields from its
            // view model.
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                showUserGroupFragment.updateScreenFromViewModel()
            }
            FRAGMENT_CURRENT.CREATE_GROUP -> showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
            FRAGMENT_CURRENT.SEARCH_USER -> showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
            FRAGMENT_CURRENT.LIST_GROUUPS -> finish()
            else -> {}
        }
    }
}
