/*
 * Hosts the event screen, which swaps one container between an event details fragment, a
 * create/edit form and game, platform and player search fragments. Game and platform choices
 * arrive as EventBus events. They are pushed into the form and search fragments, copied into the
 * loaded event, and the form is shown again. Participant lists and pending additions and removals
 * live in companion fields shared across instances. Back presses use them to send changes through
 * the view model before returning to details. The nav flags record which search screen is open so
 * that back returns to the form first.
 */
package evlebex.com.br.gogame.ui.event.activities

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.activities.BaseActivity
import evlebex.com.br.gogame.ui.activities.extensions.fragmentTransaction
import evlebex.com.br.gogame.ui.event.fragments.EventCreateFragment
import evlebex.com.br.gogame.ui.event.fragments.EventDetailFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchEventPlatformFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchGameEventFragment
import evlebex.com.br.gogame.ui.event.fragments.SearchUsersEventFragment
import evlebex.com.br.gogame.ui.event.model.AddUserFromEventRequest
import evlebex.com.br.gogame.ui.event.model.Console
import evlebex.com.br.gogame.ui.event.model.CoversEvent
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.model.GameEvent
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UserResponseDTO
import evlebex.com.br.gogame.ui.event.viewmodel.EventDetailsViewModel
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventDetailsActivity : BaseActivity() {

    /**
     * Created on first use with no synchronization, so it must only be read on the main thread.
     * Here that happens inside addPlayers and removePlayers.
     */
    private val eventViewModel: EventDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EventDetailsActivitySpecialInlinedViewModelClosure2(
            this,
            null,
            EventDetailsActivitySpecialInlinedViewModelClosure(this),
            null
        )
    )

    private lateinit var searchUsersEventFragment: SearchUsersEventFragment
    private lateinit var searchPlatformEvent: SearchEventPlatformFragment
    private lateinit var searchEventFragment: SearchGameEventFragment
    private lateinit var createdEvent: EventCreateFragment
    /**
     * Stays null until setEvent runs. While null, selections are not copied into it and
     * showCreateEvent skips edit-mode setup.
     */
    internal var event: EventDetailResponseDTO? = null
    /**
     * Cleared when the game search opens and set again once a platform is picked. The current
     * value is handed to updateGameCover.
     */
    private var isPlatform: Boolean = true
    private var platformModel: PlatformModel? = null
    private lateinit var eventDetailsFragment: EventDetailFragment
    /**
     * Read from the "event_id" extra in onCreate and sent with every add or remove request.
     */
    private var eventId: String? = ""
    /**
     * When true, setEvent reports the received event as newly created.
     */
    private var isEventCreate: Boolean? = false

    /**
     * These fields are static, so they outlive this activity and are shared by every instance.
     * playersUsers is the current participant list, and total is its size as text.
     */
    companion object {


        var playersToAdd = mutableListOf<PlayerResponseDTO>()
        var playersDoDelete = mutableListOf<PlayerResponseDTO>()
        var playersUsers = mutableListOf<UserResponseDTO>()

        var isAddUser = false
        var isShowDetails = true
        var total = "0"
    }

    /**
     * Each flag is set when its search screen opens. onBackPressed checks them before anything
     * else, so back from a search screen returns to the form.
     */
    private var navGame: Boolean = false
    private var navPlataform: Boolean = false
    private var navPlayers: Boolean = false

    /**
     * Reached from EventBus or directly from onCreate for a "game" extra. It uses the lateinit
     * fragments, so it must not run before onCreate has built them.
     */
    @Subscribe
    fun onGameSelected(game: Game) {
        searchPlatformEvent.setGameId(game.id)
        searchPlatformEvent.setNameGame(game.name)
        createdEvent.updateGameCover(game, isPlatform)
        searchUsersEventFragment.updateGame(game)
        // Only the thumbnail cover is carried over into the event's game.
        val gameEvent = GameEvent(game.id, game.name, CoversEvent(game.covers.thumb))
        event?.game = gameEvent
        navGame = false
        showCreateEvent()
    }

    /**
     * Keeps the chosen platform so a later showPlatform can preselect it.
     */
    @Subscribe
    fun onPlatformSelected(platformModel: PlatformModel) {
        isPlatform = true
        this.platformModel = platformModel
        createdEvent.updatePlatform(platformModel)
        searchUsersEventFragment.updatePlatform(platformModel)
        val console = Console(id = platformModel.id, name = platformModel.name, icon = platformModel.icon)
        event?.console = console
        showCreateEvent()
    }

    /**
     * Fragments are built before EventBus registration and before the "game" extra is handled,
     * because both subscribers touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_details)
        eventId = intent.getStringExtra("event_id")
        isEventCreate = intent.getBooleanExtra("event_create", false)

        eventDetailsFragment = EventDetailFragment()

        searchEventFragment = SearchGameEventFragment.newInstance(EventDetailsActivityOnCreateClosure)

        val bundle = Bundle()
        bundle.putBoolean("hideSpace", true)

        searchEventFragment.arguments = bundle
        createdEvent = EventCreateFragment()

        // Shares the same Bundle instance that is already set as the game search fragment's
        // arguments.
        searchUsersEventFragment = SearchUsersEventFragment().apply { arguments = bundle }
        searchPlatformEvent = SearchEventPlatformFragment.newInstance("", "")

        showBackArrow()

        showDetailsView()

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (eventDetailsFragment).onRemove = {
            EventsActivity.isToRemove = true
            val searchEventUsersFragment = AtomicReference<SearchEventUsersFragment?>(SearchEventUsersFragment())
            searchEventUsersFragment.get()!!.doSearch = false

            val removablePlayers = AtomicReference<MutableList<PlayerResponseDTO>?>(mutableListOf())

            // Every participant except the current user becomes a removal candidate
            playersUsers.forEach { userResponse ->
                if (userResponse.nickname != GoGameApp.getInstance().currentUser.nickname) {
                    // Only id, name, nickname and avatar are copied from the user; the second
                    // field is left empty.
                    val player = PlayerResponseDTO(
                        userResponse.id,
                        "",
                        userResponse.name,
                        userResponse.nickname,
                        userResponse.avatar
                    )
                    // The list is wrapped in an AtomicReference so the callback posted 500 ms
                    // after the transaction receives this same list.
                    removablePlayers.get()!!.add(player)
                }
            }
            fragmentTransaction(EventDetailsActivityOnCreateClosure2x2(searchEventUsersFragment))
            isShowDetails = false
            Handler().postDelayed(EventDetailsActivityOnCreateClosure2x3(searchEventUsersFragment, removablePlayers), 500L)
        }

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        if (intent.hasExtra("game")) {
            val value = intent.getStringExtra("game")
            val gson = Gson()
            // The extra holds a Game as JSON. It goes through the same path as a bus selection so
            // the form opens prefilled.
            val game = gson.fromJson("$value", Game::class.java)
            onGameSelected(game)
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no bus event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Event arguments are rebuilt from the intent each time, and commitNow attaches the fragment
     * synchronously. Resetting the two flags makes the next back press finish the activity.
     */
    private fun showDetailsView() {
        applyGroupBundle()
        supportFragmentManager.beginTransaction()
            .replace(R.id.event_details_fragment, eventDetailsFragment)
            .commitNow()
        isShowDetails = true
        isAddUser = false

    }

    fun showFragmentView(fragment: Fragment) {
        fragmentTransaction(EventDetailsActivityShowFragmentViewClosure(fragment))
    }

    /**
     * With a loaded event, the form switches to edit mode and the event is posted on the bus.
     * platformModel is rebuilt from the event's console so the platform search can preselect it.
     * Without an event, only the form is shown.
     */
    fun showCreateEvent() {
        val currentEvent = event
        if (currentEvent != null) {
            createdEvent.setToEdit(true)
            EventBus.getDefault().post(currentEvent)
            createdEvent.setToEdit(true)
            title = "Editar Evento"
            val game = Game()
            game.id = event?.game?.id
            platformModel = PlatformModel().apply {
                id = event?.console?.id
                name = event?.console?.name
                icon = event?.console?.icon
            }
            createdEvent.refreshViewModelForUpdate(currentEvent)
        }
        fragmentTransaction {
            replace(R.id.event_details_fragment, createdEvent)
        }
    }

    /**
     * isPlatform stays false until onPlatformSelected sets it.
     */
    fun showGame() {
        title = "Jogos"
        isPlatform = false
        navGame = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.event_details_fragment, searchEventFragment)
            .commitNow()
    }

    /**
     * Passes the last known platform (from a selection or from the event) to the search fragment
     * before showing it.
     */
    fun showPlatform() {
        title = "Plataformas"
        navPlataform = true
        searchPlatformEvent?.let {
            searchPlatformEvent?.setupCurrentPlatform(platformModel)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.event_details_fragment, searchPlatformEvent)
            .commitNow()
    }

    fun showUser() {
        title = "Jogadores"
        navPlayers = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.event_details_fragment, searchUsersEventFragment)
            .commitNow()
    }

    /**
     * Missing extras are stored as null values.
     */
    private fun applyGroupBundle() {
        val bundle = Bundle()
        bundle.putString(
            "event_id",
            intent.getStringExtra("event_id")
        )
        bundle.putString(
            "event_status",
            intent.getStringExtra("event_status")
        )
        eventDetailsFragment.arguments = bundle
    }

    /**
     * Only the first matching branch runs per press: platform, game and players flags first, then
     * details, which finishes the activity. Otherwise pending additions are sent, then pending
     * removals unless isAddUser is set. For example, with playersToAdd=[A], playersDoDelete=[B]
     * and isAddUser false, A is added, B removed and details shown.
     */
    override fun onBackPressed() {
        when {
            navPlataform -> {
                showCreateEvent()
                navPlataform = false
            }
            navGame -> {
                showCreateEvent()
                navGame = false
            }
            navPlayers -> {
                showCreateEvent()
                navPlayers = false
            }
            isShowDetails -> {
                Log.i("EventTag", "sair de detalhes")
                finish()
            }
            else -> {
                // addPlayers builds its id list before returning, so clearing afterwards does not
                // change the request.
                if (playersToAdd.isNotEmpty()) {
                    Log.i("EventTag", "adicionar usuarios")
                    addPlayers(playersToAdd)
                    playersToAdd.clear()
                }
                if (isAddUser) {
                    showDetailsView()

                } else {

                    if (playersDoDelete.isNotEmpty()) {
                        Log.i("EventTag", "remover usuarios")
                        removePlayers(playersDoDelete)
                    }

                    // removePlayers also copies ids before returning, so this clear is safe for
                    // the pending request.
                    playersDoDelete.clear()

                    showDetailsView()
                }



            }
        }
    }

    /**
     * Drops deleted users from playersUsers by id, recounts total and sends the ids as Ints. An id
     * that is null or not numeric throws here. Example: participants 1,2,3 and delete [2] give
     * participants 1,3, total "2" and a request for [2].
     */
    private fun removePlayers(playersDoDelete: List<PlayerResponseDTO>) {

        EventsActivity.isToRemove = false
        if (playersDoDelete.size == 0 || playersDoDelete.isEmpty()) return

        // With no participants, the filter is skipped and total becomes "0".
        if (playersUsers.size > 0) {
            val list = mutableListOf<UserResponseDTO>()

            playersUsers.forEach {
                if (!isPlayersDoDeleteContains(it)) {
                    list.add(it)
                }
            }
            playersUsers = list
        }

        total = playersUsers.size.toString()

        val listId = mutableListOf<Int>()
        playersDoDelete.forEach { player ->
            listId.add(player.id!!.toInt())
        }

        eventViewModel.removeUserEvent(eventId.toString(), listId)
            .observe(this, EventDetailsActivityRemovePlayersClosure(this))
    }

    /**
     * `also` adds to the existing list in place, skipping players whose id is already present. The
     * request still sends every id in playersToAdd. Example: participants 1,2 and add [2,5] give
     * 1,2,5, total "3" and a request for [2,5].
     */
    private fun addPlayers(playersToAdd: List<PlayerResponseDTO>) {
        playersUsers = playersUsers.also { userStage ->
            playersToAdd.forEach {
                if (!isPlayersUsersContains(it)) {
                    userStage.add(
                        UserResponseDTO(
                            it.id,
                            it.nickName,
                            it.name,
                            it.avatar,
                            it.statusId,
                            it.eventStatus
                        )
                    )
                }
            }
        }

        total = playersUsers.size.toString()
        val uids = playersToAdd.map { playerResponseDTO -> playerResponseDTO.id }
        eventViewModel.fetchUsersEvent(eventId.toString(), AddUserFromEventRequest(uids))
            .observe(this, EventDetailsActivityAddPlayersClosure(this))
    }

    /**
     * Matches on id. The stream path on API 24+ and the loop on older versions give the same
     * answer.
     */
    private fun isPlayersUsersContains(player: PlayerResponseDTO): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            playersUsers.stream().anyMatch(EventDetailsActivityIsPlayersUsersContainsClosure(player))
        } else {
            for (user in playersUsers) {
                if (user.id == player.id) {
                    return true
                }
            }
            false
        }
    }

    /**
     * Mirror of isPlayersUsersContains, checking a user id against the pending removals.
     */
    private fun isPlayersDoDeleteContains(user: UserResponseDTO): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            playersDoDelete.stream().anyMatch(EventDetailsActivityIsPlayersDoDeleteContainsClosure(user))
        } else {
            for (player in playersDoDelete) {
                if (player.id == user.id) {
                    return true
                }
            }
            false
        }
    }

    /**
     * The creation report requires event.user and event.game; either being null throws.
     */
    fun setEvent(event: EventDetailResponseDTO) {
        this.event = event
        if (isEventCreate == true) {
            GoGameApp.getInstance()
                .reportCreateEvent(
                    event.id,
                    event.user!!.id,
                    event.user!!.nickname,
                    event.game!!.id,
                    event.game!!.name
                )
        }
    }
}
