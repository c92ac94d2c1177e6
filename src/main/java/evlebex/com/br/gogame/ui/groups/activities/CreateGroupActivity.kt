/*
 * Runs a single-container flow for listing, creating and editing groups. It swaps six fragments
 * into R.id.container and records the visible one in fragmentType. Fragments ask to navigate
 * through callbacks given at construction, and those callbacks call showFragment. Game,
 * PlatformModel and Group selections arrive as EventBus events and are passed to the create and
 * user-search fragments. onCreate must build every fragment before the first showFragment and
 * before registering on the bus. Back and Up follow the same path: a search screen returns to
 * create, create returns to the list, and the list closes the activity.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.groups.fragments.CreateGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.GroupCreateSuccessFragment
import evlebex.com.br.gogame.ui.groups.fragments.ListGroupsFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchGameGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchPlatformGroupFragment
import evlebex.com.br.gogame.ui.groups.fragments.SearchUsersGroupFragment
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CreateGroupActivity : AppCompatActivity() {

    /**
     * Last platform received by onPlatformSelected. It stays null until that event arrives and is
     * handed to the platform search whenever the create screen opens it.
     */
    private var platformModel: PlatformModel? = null

    private lateinit var searchGameFragment: SearchGameGroupFragment
    private lateinit var createFragment: CreateGroupFragment
    private lateinit var listGroupFragment: ListGroupsFragment
    private lateinit var searchPlatformGroup: SearchPlatformGroupFragment
    private lateinit var searchUsersGroupFragment: SearchUsersGroupFragment
    private lateinit var createdGroup: GroupCreateSuccessFragment

    /**
     * Read by the back and Up handlers to choose the previous screen. Only showFragment changes
     * it, after the replace has committed.
     */
    private var fragmentType: FRAGMENT_CURRENT = FRAGMENT_CURRENT.CREATE_GROUP

    companion object {
        /**
         * Companion lists are shared by every instance of the activity. players is swapped for a
         * fresh list each time the list fragment's callback fires.
         */
        var players: MutableList<User> = mutableListOf()
        var playersToAdd: MutableList<User> = mutableListOf()
        var playersDoDelete: MutableList<User> = mutableListOf()
        var isToRemove: Boolean = false

        enum class FRAGMENT_CURRENT {
            LIST_GROUUPS,
            CREATE_GROUP,
            SEARCH_GAME,
            SEARCH_PLATAFORM,
            SEARCH_USER,
            GROUP_CREATED
        }
    }

    @Subscribe
    fun onGameSelected(game: Game) {
        // A chosen game always returns to the create screen. Its id goes to the platform search,
        // and the game goes to the cover and to the user search.
        showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
        searchPlatformGroup.setGameId(game.id)
        createFragment.updateGameCover(game)
        searchUsersGroupFragment.updateGame(game)
    }

    @Subscribe
    fun onPlatformSelected(platformModel: PlatformModel) {
        this.platformModel = platformModel
        createFragment.updatePlatform(platformModel)
        searchUsersGroupFragment.updatePlatform(platformModel)
    }

    @Subscribe
    fun onGroupSelect(group: Group) {
        // Logs the received group as JSON under the tag "tag100".
        Log.i("tag100", Gson().toJson(group))
        platformModel = platformModel
        searchUsersGroupFragment.updateGroup(group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activuty_create_group)

        searchGameFragment = SearchGameGroupFragment.newInstance(GamesAdapter.SelectGameListener {
        })

        searchPlatformGroup =
            SearchPlatformGroupFragment.newInstance("")

        // Before the platform search opens, it receives the stored platformModel, so it starts
        // from the earlier choice.
        createFragment = CreateGroupFragment.newInstance {
            when (it) {
                FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                    searchPlatformGroup.setupCurrentPlatform(platformModel)
                }
                else -> {}
            }
            showFragment(it)
        }

        // A null group opens a blank create form. A non-null group is an edit: it is posted on the
        // bus, which reaches onGroupSelect here, and loaded into the create form's view model.
        listGroupFragment = ListGroupsFragment.newInstance(
            GoGameApp.getInstance().currentUserId
        ) { fragmentType, group ->
            players = mutableListOf()
            showFragment(fragmentType)
            createFragment.clear()
            group?.let {
                EventBus.getDefault().post(it)
                createFragment.refreshViewModelForUpdate(it)
                // Set after showFragment, because showFragment would otherwise overwrite it with
                // the create title.
                title  = "Editar Grupo"
            }
        }

        searchUsersGroupFragment =
            SearchUsersGroupFragment()

        // Shows whichever screen the success fragment names.
        createdGroup = GroupCreateSuccessFragment.newInstance {
            showFragment(it)
        }


        // The group list is the starting screen.
        showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered last, because the handlers touch lateinit fragments and an earlier event
        // would find them unassigned.
        EventBus.getDefault().register(this)

    }

    private fun showFragment(type: FRAGMENT_CURRENT) {
        val fragment: Fragment = when (type) {
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> searchPlatformGroup
            FRAGMENT_CURRENT.SEARCH_GAME -> searchGameFragment
            FRAGMENT_CURRENT.CREATE_GROUP -> createFragment
            FRAGMENT_CURRENT.SEARCH_USER -> searchUsersGroupFragment
            FRAGMENT_CURRENT.GROUP_CREATED -> createdGroup
            else -> listGroupFragment
        }

        // Runs synchronously and adds no back stack entry. That is why back navigation is handled
        // by hand using fragmentType.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        fragmentType = type

        title = when (type) {
            FRAGMENT_CURRENT.SEARCH_GAME -> "Jogos"
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> "Plataformas"
            FRAGMENT_CURRENT.CREATE_GROUP -> "Criar Grupo"
            FRAGMENT_CURRENT.LIST_GROUUPS -> "Grupos"
            FRAGMENT_CURRENT.SEARCH_USER -> "Jogadores"
            FRAGMENT_CURRENT.GROUP_CREATED -> "Sucesso"
            else -> ""
        }

    }

    /**
     * Matches onBackPressed, except that leaving the create screen also resets the user-search
     * parameters.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            when (fragmentType) {
                FRAGMENT_CURRENT.SEARCH_GAME -> {
                    showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                }
                FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                    showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                    // Redraws the create form from its view model on return from the platform
                    // search.
                    createFragment.updateScreenFromViewModel()
                }
                FRAGMENT_CURRENT.CREATE_GROUP -> {
                    searchUsersGroupFragment.resetParams()
                    showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
                }
                FRAGMENT_CURRENT.SEARCH_USER -> {
                    showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                }
                FRAGMENT_CURRENT.LIST_GROUUPS -> {
                    this.finish()
                }
                else -> {}
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is never called, so system back closes the activity only from the list. On the success
     * screen it falls into else and does nothing.
     */
    override fun onBackPressed() {
        when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_GAME -> {
                showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
            }
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
                createFragment.updateScreenFromViewModel()
            }
            FRAGMENT_CURRENT.CREATE_GROUP -> {
                showFragment(FRAGMENT_CURRENT.LIST_GROUUPS)
            }
            FRAGMENT_CURRENT.SEARCH_USER -> {
                showFragment(FRAGMENT_CURRENT.CREATE_GROUP)
            }
            FRAGMENT_CURRENT.LIST_GROUUPS -> {
                this.finish()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no bus event reaches this activity during or
        // after its teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Receives User events from the bus and takes no action with them.
     */
    @Subscribe
    fun onPlayerAdd(user: User) {
    }


}
