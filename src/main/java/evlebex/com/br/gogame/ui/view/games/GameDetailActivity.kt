/*
 * Shows one game's detail screen. It first paints the screen from the Game in the launching
 * intent, then loads full details from the backend and rebuilds the cover, info, platform list,
 * friends row, action buttons and cleared-status icon. The selected Console is the shared state:
 * setConsole copies its owned, favorite, wishlist and status flags onto the game and swaps it into
 * platforms, after which the menu and status icon are redrawn. Console events arrive through
 * EventBus while the activity is started and start a lighter reload that only refreshes friends.
 * Add, favorite, unfavorite and status actions each call the app-level service and, on success,
 * update the console and redraw.
 */
package evlebex.com.br.gogame.ui.view.games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.orhanobut.wasp.Callback
import com.orhanobut.wasp.Response
import com.orhanobut.wasp.Wasp
import com.orhanobut.wasp.WaspError
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.GoGameAPI
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.data.models.Console
import evlebex.com.br.gogame.data.models.Event
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.fragments.dialogs.DialogStartPlay
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity
import evlebex.com.br.gogame.ui.view.friends.FriendListActivity
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsHorizontalAdapter
import evlebex.com.br.gogame.ui.view.games.adapter.ConsolesHorizontalAdapter
import evlebex.com.br.gogame.ui.widget.GoGameOverLapDecorator
import evlebex.com.br.gogame.util.AppPreference

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GameDetailActivity : GoGameBaseActivity() {

    private var pg_loading: ProgressBar? = null
    private var toolbar: Toolbar? = null
    private var gameTitle: TextView? = null
    private var gameSummary: TextView? = null
    private var allPlayers: Button? = null
    private var addGameAction: TextView? = null
    private var createEventAction: TextView? = null
    private var startedPlayngAction: TextView? = null
    private var otherPlayers: TextView? = null
    private var menuItem: Int = 0
    private var root: CoordinatorLayout? = null
    private var cleared: ImageView? = null
    private var service: GoGameAPI.GameOperations? = null
    private var game: Game? = null
    private var decorator: GoGameOverLapDecorator? = null
    private var consolesList: RecyclerView? = null
    private var friendsList: RecyclerView? = null
    /**
     * Tracks EventBus registration so that onStart and onStop register and unregister this
     * activity only once each, even if either is called again.
     */
    private var registered: Boolean = false

    /**
     * Read from the intent, where newIntent prefers the game's own console_id over the console id
     * argument.
     */
    private var consoleId: String? = ""
    /**
     * Assigned only in setupConsolesList, which runs on the first full details response;
     * setConsole and the action callbacks call it, so they expect that response to have arrived.
     */
    lateinit var consolesAdapter: ConsolesHorizontalAdapter

    private lateinit var friendsIntent: Intent
    private var gameId: String? = null
    private var message: String = ""

    /**
     * Starts true and is set false by setupReportAddGame once any platform is owned; it is never
     * set back to true, and it gates the game-added analytics in the menu.
     */
    private var isReportAddGame: Boolean = true
    /**
     * True for the first details load; onConsoleReceived sets it false so later responses replace
     * only the friends list.
     */
    private var isLoadFull: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_detail_new)
        // The intent copy lets the cover, title and status show before the network details arrive.
        game = intent.getParcelableExtra("game_bundle")
        gameId = intent.getStringExtra(AppPreference.GAME_ID)

        consoleId = intent.getStringExtra(AppPreference.REF_CONSOLE_ID)
        friendsIntent = Intent(this, FriendListActivity::class.java)
        toolbar = findViewById(R.id.toolbar)
        createEventAction = findViewById(R.id.create_event_action)
        otherPlayers = findViewById(R.id.other_players)
        addGameAction = findViewById(R.id.add_game_action)
        startedPlayngAction = findViewById(R.id.started_playing_action)
        cleared = findViewById(R.id.cleared)
        cleared?.visibility = View.GONE

        root = findViewById(R.id.root_layout)
        gameTitle = findViewById(R.id.gameTitle)
        allPlayers = findViewById(R.id.all_players)
        gameSummary = findViewById(R.id.game_summary)
        consolesList = findViewById(R.id.consoles_list)
        friendsList = findViewById(R.id.friends_list)
        pg_loading = findViewById(R.id.pg_loading)
        // Must come before getGameDetails, because service is used through a safe call and the
        // request would be silently skipped while it is null.
        initService()

        setupCover()
        // setupGameInfo forces owned to "-1", so onCreateOptionsMenu inflates nothing for this
        // copy.
        setupGameInfo()
        setupStatus()


        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.game)

        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // An empty console id asks for the game without a console; the response goes through the
        // full-load branch of setupGameDetails.
        getGameDetails(gameId, "")

    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, consoleId: String? = null, game: Game): Intent {
            val returnIntent = Intent(context, GameDetailActivity::class.java)
            // Example: console_id "7" with argument "3" stores "7"; a null console_id stores "3".
            val consoleIdFinal = if (game.console_id != null) {
                game.console_id
            } else {
                consoleId
            }
            returnIntent.putExtra(AppPreference.REF_CONSOLE_ID, consoleIdFinal)
            returnIntent.putExtra(AppPreference.GAME_ID, game.id)
            returnIntent.putExtra("game_bundle", game)
            return returnIntent
        }
    }

    // Methods
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuItem = 0
        // owned is "-1" after every setupGameInfo call, including the full reload, so no menu
        // appears until setConsole copies a real owned value onto the game.
        if (game?.owned == "-1") return true
        game?.let {
            // Owned and favorite gives game_owned_favorite, owned only gives game_detail_owned,
            // neither gives game_detail_not_owned_wish; favorite but not owned gives 0 and nothing
            // is inflated.
            val menuItem = if (it.isOwned && it.isFavorite)
                R.menu.game_owned_favorite
            else if (it.isOwned && !it.isFavorite)
                R.menu.game_detail_owned
            else if (!it.isOwned && !it.isFavorite) R.menu.game_detail_not_owned_wish else 0
            if (menuItem != 0)
                menuInflater.inflate(menuItem, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (game == null) {
            return true
        }
        // Any item other than add_game and fav_game opens the unfavorite confirmation.
        when (item.itemId) {
            R.id.add_game -> {
                if (isReportAddGame)
                    GoGameApp.getInstance().reportGameAddList(game?.id, game?.name)
                // Platform analytics are sent only while the current console is not marked owned.
                if (!game!!.console.isOwned)
                    GoGameApp.getInstance().reportPlatformAddList(
                        game?.platform_id,
                        game?.platform_name
                    )
                // The icon changes at once, before addCurrentGame's request has completed.
                item.icon = ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.ic_action_fav_off)
                addCurrentGame()

            }
            R.id.fav_game -> {

                if (isReportAddGame)
                    GoGameApp.getInstance().reportGameAddList(game?.id, game?.name)
                if (!game!!.console.isOwned)
                    GoGameApp.getInstance().reportPlatformAddList(
                        game?.platform_id,
                        game?.platform_name
                    )
                addCurrentFavorite()

            }
            else -> {
                showOptionsForFavorites()
            }
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        if (!registered) {
            EventBus.getDefault().register(this)
            registered = true
        }
    }

    override fun onStop() {
        if (registered) {
            EventBus.getDefault().unregister(this)
            registered = false
        }
        super.onStop()
    }

    /**
     * Handles a Console event: applies its flags, redraws the menu and status, then re-fetches
     * details for that console with isLoadFull false, so only friends are replaced.
     */
    @Subscribe
    fun onConsoleReceived(console: Console) {
        setConsole(console)
        invalidateOptionsMenu()
        setupStatus()
        isLoadFull = false
        getGameDetails(gameId, console.id)
    }

    // Private Methods
    private fun initService() {
        // Builds the Wasp REST client, whose GameOperations proxy serves the details and status
        // requests.
        val wasp = Wasp.Builder(this).setEndpoint("https://backend.example/index.php").build()
        service = wasp.create(GoGameAPI.GameOperations::class.java)
    }


    private fun setupCover() {
        game?.let {
            // NO_CACHE and NO_STORE make Picasso skip its memory cache on both read and write, so
            // the cover is loaded again on the intent pass and the details pass.
            Picasso.get()
                .load(it.covers.nonNullCover)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(findViewById(R.id.game_cover) as ImageView?)
        }
    }

    private fun getGameDetails(game_id: String?, console_id: String?) {
        // A null or empty console id is sent as "". On success the result is cached app-wide
        // before the screen is rebuilt; on error only the spinner is hidden, so after a failed
        // first load the detail content stays hidden.
        service?.detailsWithConsole(game_id, (if (console_id.isNullOrEmpty()) "" else (console_id)), GoGameApp.getLanguage(), GoGameApp.getToken(), object : Callback<GoGameResponse<Game>> {
            override fun onSuccess(response: Response, games: GoGameResponse<Game>) {
                GoGameApp.getInstance().saveToCache(games.result)
                setupGameDetails(games.result)
            }

            override fun onError(error: WaspError) {
                pg_loading?.visibility = View.GONE
                showSnack(getString(R.string.internet_error))
            }
        })

    }

    private fun setupConsolesList() {
        // When a previous adapter exists, its clicks are re-enabled before a new adapter replaces
        // it.
        if (::consolesAdapter.isInitialized) {
            consolesAdapter.enableClicks()
        }

        val platforms = game!!.platforms
        val consoles = ArrayList(platforms)

        try {
            // Moves the current console to the front. Example: [A, B, C] with console C becomes
            // [C, B, A]. A null or absent console gives index -1, the swap throws, and the order
            // stays unchanged.
            Collections.swap(consoles, consoles.indexOf(game?.console), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val context = this
        consolesAdapter = ConsolesHorizontalAdapter(consoles, context, (game?.console
            ?: null), intent.getStringExtra(AppPreference.REF_CONSOLE_ID), R.color.dark_gray)
        consolesList?.setHasFixedSize(true)
        consolesList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        consolesList?.adapter = consolesAdapter
        consolesAdapter.setConsoles(game!!.platforms)
    }

    private fun setupFriendsList() {
        val context = this
        val adapter = FriendsHorizontalAdapter(false, game?.friends, context, Event())
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        friendsList?.layoutManager = layoutManager
        friendsList?.adapter = adapter

        // To keep the overlap effect of the item views, reverse the layout
        // and stack the items from the end.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        // The overlap decoration is added only once, so repeated friend-list rebuilds do not stack
        // more offsets; -60 pulls each item over its neighbour.
        if (decorator == null) {
            decorator = GoGameOverLapDecorator(-60)
            friendsList?.addItemDecoration(decorator!!)
        }

        game?.let {
            // Only an empty list hides the header; null friends give a null size, which is not 0,
            // so the header is shown.
            if (it.friends?.size == 0) {
                otherPlayers?.visibility = View.GONE
                return
            }
        }

        otherPlayers?.visibility = View.VISIBLE
    }

    private fun setupGameDetails(result: Game?) {
        // A partial load keeps the current game and copies only the friends from the response.
        if (!isLoadFull) {
            game?.friends = result?.friends
            setupFriendsList()
        } else {
            // A full load replaces the intent copy and rebuilds every section in this order; the
            // detail content becomes visible only here.
            game = result
            setupReportAddGame()
            setupCover()
            setupGameInfo()
            setupConsolesList()
            setupFriendsList()
            setupGameActions()
            findViewById<ScrollView>(R.id.detail_content).visibility = View.VISIBLE
            pg_loading?.visibility = View.GONE
            setupStatus()
            consolesAdapter.setConsoles(game?.platforms)
        }

    }

    private fun setupReportAddGame() {

        // Any owned platform turns off game-added reporting; a null platforms list throws here.
        for (console in game?.platforms!!) {
            if (console.isOwned)
                isReportAddGame = false
        }
    }

    private fun setupGameActions() {
        createEventAction?.setOnClickListener {
            GoGameApp.getInstance().reportGameCreateEvent()
            openEventCreation()
        }

        startedPlayngAction?.setOnClickListener {
            openStartedPlaying()
        }

        addGameAction?.setOnClickListener {
            GoGameApp.getInstance().reportGameAddList(game?.id, game?.name)
            addCurrentGame()
        }
    }

    private fun openStartedPlaying() {
        GoGameApp.getInstance().reportDidSelectedGame(gameId!!)
        // Requires both a console and a non-empty console_id; otherwise the user is asked to pick
        // a platform.
        if (game?.console != null && game?.console_id != "") {
            val consoleId = if (game != null) (game?.console_id) else null
            val startPl = DialogStartPlay(consoleId!!, gameId!!)
            startPl.show(supportFragmentManager, "")
        } else {
            showSnack(getString(R.string.select_platform))
        }

    }

    private fun openEventCreation() {

        // The game travels to EventsActivity as Gson JSON under "game", and the createEvent flag
        // is also set.
        val jsonWishList = Gson().toJson(game)
        val intent = Intent(this, EventsActivity::class.java)
        intent.putExtra("game", jsonWishList)
        intent.putExtra("createEvent", true) // true to create event
        startActivity(intent)
    }

    private fun setupGameInfo() {
        // This "-1" is what onCreateOptionsMenu checks to show no menu.
        game?.owned = "-1"
        gameTitle?.text = game?.name
        // A null summary is shown as empty text.
        gameSummary?.text = if (game?.summary != null) game?.summary else ""

        allPlayers?.visibility = View.VISIBLE
        allPlayers?.setOnClickListener {
            GoGameApp.getInstance().reportGameClickOtherPlayers()
            val jsonWishList = Gson().toJson(game)
            // friendsIntent is reused, so each click overwrites the same "game" and "mode" extras
            // before it starts.
            friendsIntent.putExtra("game", jsonWishList)
            friendsIntent.putExtra("mode", "friends_game")
            startActivity(friendsIntent)
        }

    }

    private fun addCurrentGame() {
        if (game == null) {
            return
        }

        game?.let {
            // The same guard is used by addCurrentFavorite and currentUnFavorite: the game needs a
            // console and a non-empty console_id.
            if (it.console == null || game?.console_id == "") {
                showSnack(getString(R.string.game_not_added_console_not_selected))
                return
            }
        }


        // On a true result the game and its console are marked owned "1", setConsole writes the
        // console back into platforms and reloads the adapter, and the menu and status are
        // redrawn; false or null shows the add-error snack.
        GoGameApp.getInstance().addGame(game, pg_loading, object : Callback<Boolean> {
            override fun onSuccess(response: Response?, result: Boolean?) {
                if (result == true) {
                    game?.owned = "1"
                    // Setting the console's flag matters because setConsole copies console.owned
                    // back onto the game.
                    game!!.console.owned = "1"
                    setConsole(game!!.console)
                    invalidateOptionsMenu()
                    setupStatus()
                    showSnack(getString(R.string.games_added))
                    consolesAdapter.setConsoles(game!!.platforms)
                } else
                    showSnack(getString(R.string.error_adding_game))
            }

            override fun onError(error: WaspError?) {
                showSnack(getString(R.string.internet_error))
            }

        })
    }

    private fun addCurrentFavorite() {
        if (game == null) {
            return
        }

        game?.let {
            if (it.console == null || game?.console_id == "") {
                showSnack(getString(R.string.game_not_added_console_not_selected))
                return
            }
        }
        GoGameApp.getInstance().favorite(game, pg_loading, object : Callback<Boolean> {
            override fun onSuccess(response: Response?, result: Boolean?) {
                if (result == true) {
                    // Mirrors addCurrentGame, but sets the favorite flag to "1" on the game and
                    // its console.
                    game?.setFavorite("1")
                    game!!.console.favorite = "1"
                    setConsole(game!!.console)
                    invalidateOptionsMenu()
                    setupStatus()
                    showSnack(getString(R.string.favorite_success_message))
                    consolesAdapter.setConsoles(game!!.platforms)
                } else
                    showSnack(getString(R.string.error_adding_game))
            }

            override fun onError(error: WaspError?) {
                showSnack(getString(R.string.internet_error))
            }

        })
    }

    private fun currentUnFavorite() {
        if (game == null) {
            return
        }

        game?.let {
            if (it.console == null || game?.console_id == "") {
                showSnack(getString(R.string.game_not_added_console_not_selected))
                return
            }

        }
        GoGameApp.getInstance().unFavorite(game, pg_loading, object : Callback<Boolean> {
            override fun onSuccess(response: Response?, result: Boolean?) {
                if (result == true) {
                    // Clears favorite to "0"; unlike adding, success shows no confirmation snack.
                    game?.setFavorite("0")
                    game!!.console.favorite = "0"
                    setConsole(game!!.console)
                    invalidateOptionsMenu()
                    setupStatus()
                    consolesAdapter.setConsoles(game!!.platforms)
                } else
                    showSnack(getString(R.string.error_adding_game))
            }

            override fun onError(error: WaspError?) {
                showSnack(getString(R.string.internet_error))
            }

        })
    }

    private fun showSnack(string: String) {
        try {
            // If root is null the cast throws, and the exception is caught and printed, so no
            // snack appears.
            val snack: Snackbar = Snackbar.make(root as View, string, Snackbar.LENGTH_LONG)
            snack.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setupStatus() {
        // Sets a first visibility from console presence; for a non-null game the branches below
        // override it.
        if (game?.console != null) {
            cleared?.visibility = View.VISIBLE
        } else {
            cleared?.visibility = View.GONE
        }
        game?.let { game ->

            if (game.isOwned && game.gameStatus == "2") {
                cleared!!.visibility = View.VISIBLE
                cleared?.setImageDrawable(ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.icon_zerei))
                cleared?.setOnClickListener(GameDetailActivitySetupStatusInlinedLetLambda1(game, this@GameDetailActivity))
            } else if (game.isOwned && game.gameStatus == "1") {
                cleared!!.visibility = View.VISIBLE
                cleared?.setImageDrawable(ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.icon_zerei_gray))
                cleared?.setOnClickListener(GameDetailActivitySetupStatusInlinedLetLambda2(game, this@GameDetailActivity))
            } else if (game.isOwned) {
                cleared!!.visibility = View.VISIBLE
                cleared?.setImageDrawable(ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.icon_zerei_gray))
                cleared?.setOnClickListener { askIfGameIsCleared() }
            } else {
                cleared!!.visibility = View.GONE
            }
            // The menu is rebuilt on every status refresh that has a game.
            invalidateOptionsMenu()
        }
    }

    private fun showOptionsForFavorites() {
        game?.let {
            val builder = AlertDialog.Builder(this@GameDetailActivity)
            builder.setMessage(getString(R.string.unfavorite_sure_thing, it.name))
            builder.setPositiveButton(R.string.yes
            ) { di, _ ->
                currentUnFavorite()
                di.dismiss()
            }

            // The negative button uses a shared listener object rather than a lambda.
            builder.setNegativeButton(R.string.no, GameDetailActivityShowOptionsForFavoritesClosure1x2)
            val alertDialog = builder.create()
            alertDialog.show()
        }

    }

    private fun askIfGameIsCleared() {
        val builder = AlertDialog.Builder(this@GameDetailActivity, R.style.DialogThemeEvent)
        builder.setMessage(getString(R.string.completed_game_thing, game?.name))
        builder.setPositiveButton(
            R.string.yes
        ) { di, p1 ->
            game?.let {
                // Confirming marks the game cleared with status "2".
                setGameStatus(it, "2")
            }
            di.dismiss()
        }

        builder.setNegativeButton(R.string.no, GameDetailActivityAskIfGameIsClearedClosure2)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    internal fun setGameStatus(game: Game, status: String) {
        val requestManager = GoGameApp.getInstance().requestManager
        // Status "2" is sent as "cleared" and any other value as "not_played"; the console id
        // comes from game.console_id, falling back to the console's own id. The request is then
        // added to the app's request manager.
        val request = service?.setStatus(if (status == "2") "cleared" else "not_played", if (game.console_id != null) game.console_id else game.console.id, game.id, GoGameApp.getLanguage(), GoGameApp.getToken(), object : Callback<Any> {
            override fun onSuccess(response: Response, ok: Any) {
                // Only "2" and "1" change the console's gameStatus and show a snack; every success
                // still runs setConsole and setupStatus.
                if (status == "2") {
                    GoGameApp.getInstance().reportGameAddGameCompleted()
                    game.console.gameStatus = "2"
                    showSnack(getString(R.string.marked_as_cleared))
                } else if (status == "1") {
                    game.console.gameStatus = "1"
                    showSnack(getString(R.string.marked_as_not_cleared))
                }

                setConsole(game.console)
                setupStatus()
            }

            override fun onError(error: WaspError) {
                showSnack(getString(R.string.internet_error))
            }


        })
        requestManager.addRequest(request)
    }

    /**
     * Makes the console the single source of the game's flags: owned, favorite, wishlist and
     * status are copied first, then console and console_id are set.
     */
    private fun setConsole(console: Console) {
        game?.owned = console.owned
        game?.setFavorite(console.favorite)
        game?.setInWishList(console.inWishList)
        game?.gameStatus = console.gameStatus

        this@GameDetailActivity.game!!.console = console
        this@GameDetailActivity.game!!.console_id = console.id

        // Replaces the first platform whose id matches. Example: ids [1, 2, 3] and console id 2
        // replace index 1; with no match, platforms stay unchanged.
        for (i in 0 until game!!.platforms.size) {
            if (game!!.platforms[i].id == console.id) {
                game!!.platforms[i] = console
                break
            }
        }
        // Reloads the adapter so the list shows the updated flags; this needs consolesAdapter to
        // be assigned already.
        consolesAdapter.reload()
    }

}
