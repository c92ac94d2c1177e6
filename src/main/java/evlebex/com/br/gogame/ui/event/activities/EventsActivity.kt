/*
 * Hosts the event screens (event list, create or edit form, game, platform and user search, and a
 * success screen) and swaps one of them at a time into the container. showFragment does the swap,
 * sets the toolbar title and records the current screen, which onBackPressed reads to decide where
 * Back goes. Game, PlatformModel and CreateEventDataResponse objects posted on the default
 * EventBus reach the subscriber methods, which forward them to the other fragments. Intent extras
 * pick the start: a "game" extra jumps to the form with that game, "event_key" opens the form for
 * editing, and otherwise the list is shown.
 */
package evlebex.com.br.gogame.ui.event.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.fragments.EventCreateFragment
import evlebex.com.br.gogame.ui.event.fragments.EventCreatedSuccessFragment
import evlebex.com.br.gogame.ui.event.fragments.ListEventsFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchEventPlatformFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchGameEventFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchUsersEventFragment
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.session.EventSession
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventsActivity : AppCompatActivity() {

    //ui
    private lateinit var searchUsersEventFragment: SearchUsersEventFragment
    private lateinit var createSuccessFragment: EventCreatedSuccessFragment
    private lateinit var createdEvent: EventCreateFragment
    private lateinit var listEventFragment: ListEventsFragment
    private lateinit var searchPlatformEvent: SearchEventPlatformFragment
    private lateinit var searchEventFragment: SearchGameEventFragment
    /**
     * Set only from the "game" extra, which also sets isComingFromGame.
     */
    private var game: Game? = null
    /**
     * When true, asking showFragment for the list screen finishes the activity, because this flow
     * began from a game rather than from the list.
     */
    private var isComingFromGame = false

    /**
     * Last screen passed to showFragment; onBackPressed branches on it.
     */
    private var fragmentType: FRAGMENT_CURRENT = FRAGMENT_CURRENT.CREATE_EVENT
    var event: EventDetailResponseDTO? = null

    /**
     * Passed to the list fragment as its "createEvent" argument; it stays true unless the intent
     * says otherwise.
     */
    private var createEvent = true
    private var idUser: String = ""
    /**
     * Filled only from the "event_key" extra; it stays empty otherwise, and the success screen
     * callback passes it on.
     */
    private var idEvent: String = ""

    companion object {
        /**
         * Companion members are static, so these lists outlive a single activity instance; the
         * list callback replaces players with a new empty list.
         */
        var players: MutableList<User> = mutableListOf()
        var playersToAdd: MutableList<User> = mutableListOf()
        var playersDoDelete: MutableList<User> = mutableListOf()
        var isToRemove = false


        enum class FRAGMENT_CURRENT {
            LIST_EVENT,
            CREATE_EVENT,
            SEARCH_GAME,
            SEARCH_PLATAFORM,
            SEARCH_USER,
            EVENT_CREATED
        }

    }


    /**
     * Shows the form first, then passes the game to the platform search, the form cover and the
     * user search. All fragments must already exist, which holds because registration happens at
     * the end of onCreate.
     */
    @Subscribe
    fun onGameSelected(game: Game) {
        showFragment(FRAGMENT_CURRENT.CREATE_EVENT)
        searchPlatformEvent.setGameId(game.id)
        searchPlatformEvent.setNameGame(game.name)
        createdEvent.updateGameCover(game)
        searchUsersEventFragment.updateGame(game)

    }


    /**
     * Last platform received, kept so the form can open the platform search with it preselected.
     */
    private var platformModel: PlatformModel? = null

    @Subscribe
    fun onPlatformSelected(platformModel: PlatformModel) {
        // Kept before forwarding so a later SEARCH_PLATAFORM request can pass it to
        // setupCurrentPlatform.
        this.platformModel = platformModel
        createdEvent.updatePlatform(platformModel)
        searchUsersEventFragment.updatePlatform(platformModel)
    }

    @Subscribe
    fun onEventSelected(value: CreateEventDataResponse) {
        // The id is converted to a String before the success screen is set up and shown.
        createSuccessFragment.setupCurrentEvent(value.event_id.toString())
        showFragment(FRAGMENT_CURRENT.EVENT_CREATED)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)


        // Falls back to the app's current user when no "idUser" extra is given.
        idUser = if (intent.hasExtra("idUser")) {
            intent.getStringExtra("idUser").toString()
        } else {
            GoGameApp.getInstance().currentUserId
        }

        createEvent = if (intent.hasExtra("createEvent")) {
            intent.getBooleanExtra("createEvent", true)
        } else {
            true
        }

        if (intent.hasExtra("game")) {
            val gsonGame: String? = intent.getStringExtra("game")
            game = Gson().fromJson(gsonGame.toString(), Game::class.java)
            isComingFromGame = true
        }

        //setupando fragmentos
        createdEvent = EventCreateFragment.newInstance {
            // Intercepts requests for the platform search to prefill the last chosen platform
            // before switching screens.
            if (it == FRAGMENT_CURRENT.SEARCH_PLATAFORM) {
                searchPlatformEvent.setupCurrentPlatform(platformModel)
            }
            showFragment(it)
        }
        searchEventFragment = SearchGameEventFragment.newInstance(EventsActivityOnCreateClosure2)

        createSuccessFragment = EventCreatedSuccessFragment()
        searchPlatformEvent = SearchEventPlatformFragment.newInstance("", "")

        // The callback ignores the event argument: it empties players, switches screens and clears
        // the form.
        listEventFragment = ListEventsFragment.newInstance(idUser) { fragment, event ->
            players = mutableListOf()
            showFragment(fragment)
            createdEvent.clear()
        }.also { it ->
            Bundle().apply {
                putBoolean("createEvent", createEvent)
                it.arguments = this
            }
        }

        searchUsersEventFragment = SearchUsersEventFragment()
        if (intent.hasExtra("event_key")) {
            event = intent.getParcelableExtra("event_key")
            idEvent = event?.id.toString()
        }

        // Edit mode: the form is set to edit and shown, and the user search gets a Game holding
        // only the id plus a PlatformModel copied from the event's console. The event is posted
        // before this activity registers, so this activity's subscribers do not receive it.
        event?.let {
            EventBus.getDefault().post(it)
            createdEvent.setToEdit(true)
            title = "Editar Evento"
            showFragment(FRAGMENT_CURRENT.CREATE_EVENT)

            val game = Game()
            game.id = event?.game?.id
            searchUsersEventFragment.updateGame(game)
            val platformItem = PlatformModel()
            platformItem.id = event?.console?.id
            platformItem.name = event?.console?.name
            platformItem.icon = event?.console?.icon
            searchUsersEventFragment.updatePlatform(platformItem)
            createdEvent.refreshViewModelForUpdate(it)
        }

        // Replaces the instance created above; its callback sets the success screen to idEvent
        // before switching.
        createSuccessFragment = EventCreatedSuccessFragment.newInstance {
            createSuccessFragment.setupCurrentEvent(idEvent.toString())
            showFragment(it)
        }


        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered only after every fragment is assigned, so the subscriber methods never touch
        // an uninitialized lateinit field.
        EventBus.getDefault().register(this)

        if (isComingFromGame && game != null) {

            // Posting the game runs onGameSelected here, which shows the form; the console, if
            // any, is then posted as a PlatformModel, which fills the platform fields.
            EventBus.getDefault().post(game)

            game?.let {
                if (it.console != null) {
                    val platformItem = PlatformModel()
                    platformItem.id = it.console.id
                    platformItem.name = it.console.name
                    platformItem.icon = it.console.icon
                    EventBus.getDefault().post(platformItem)
                }
            }


        } else {
            // With an event the form is already shown, so the list is only the default when
            // neither extra was given.
            if (event == null) {
                showFragment(FRAGMENT_CURRENT.LIST_EVENT)
            }
        }


    }

    private fun showFragment(fragmentType: FRAGMENT_CURRENT) {
        // Opened from a game, the list screen is never a target; the activity finishes instead.
        if (isComingFromGame && fragmentType == FRAGMENT_CURRENT.LIST_EVENT) {
            this.finish()
        }

        val fragment: Fragment
        when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> fragment = searchPlatformEvent
            FRAGMENT_CURRENT.SEARCH_GAME -> fragment = searchEventFragment
            FRAGMENT_CURRENT.CREATE_EVENT -> {
                // Resets the shared user adapter value each time the form is shown.
                EventSession.typeAdapterUser.value = null
                fragment = createdEvent
            }
            FRAGMENT_CURRENT.SEARCH_USER -> fragment = searchUsersEventFragment
            FRAGMENT_CURRENT.EVENT_CREATED -> fragment = createSuccessFragment
            else -> fragment = listEventFragment
        }
        // commitNow swaps synchronously, so calls made right after showFragment, such as
        // updateScreenFromViewModel, find the fragment attached.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()

        // Stored only after the swap so Back follows the screen actually shown.
        this.fragmentType = fragmentType
        val toolbarText: String = when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_GAME -> "Jogos"
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> "Plataformas"
            FRAGMENT_CURRENT.CREATE_EVENT -> "Criar Evento"
            FRAGMENT_CURRENT.LIST_EVENT -> "Eventos"
            FRAGMENT_CURRENT.SEARCH_USER -> "Jogadores"
            FRAGMENT_CURRENT.EVENT_CREATED -> "Sucesso"
            else -> ""
        }
        title = toolbarText
    }


    override fun onDestroy() {
        // Unregisters to match the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow follows the same path as the Back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Search screens return to the form, the form returns to the list (which finishes the activity
     * when opened from a game), and the list finishes. The success screen falls to the default
     * Back behavior.
     */
    override fun onBackPressed() {

        when (fragmentType) {
            FRAGMENT_CURRENT.SEARCH_GAME -> {
                showFragment(FRAGMENT_CURRENT.CREATE_EVENT)
            }
            FRAGMENT_CURRENT.SEARCH_PLATAFORM -> {
                showFragment(FRAGMENT_CURRENT.CREATE_EVENT)
                // The form is shown again before it is refreshed from its view model.
                createdEvent.updateScreenFromViewModel()
            }
            FRAGMENT_CURRENT.CREATE_EVENT -> {
                // User search parameters are reset before leaving the form, so the next event
                // starts without them.
                searchUsersEventFragment.resetParams()
                showFragment(FRAGMENT_CURRENT.LIST_EVENT)
            }
            FRAGMENT_CURRENT.SEARCH_USER -> {
                showFragment(FRAGMENT_CURRENT.CREATE_EVENT)
            }
            FRAGMENT_CURRENT.LIST_EVENT -> {
                this.finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
