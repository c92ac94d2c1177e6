/*
 * Lets the user choose one of three statuses, optionally with a platform and a game, and posts
 * that choice to a remote endpoint. The platform and game come either from intent extras at launch
 * or from the picker screens' results, and are kept in fields next to the numeric status. The
 * toggle listeners keep at most one status checked and show or hide the pickers. The post button
 * checks the status and the selection before calling updateStatus. On success the user is sent to
 * MainActivity, while a 401 error triggers a token renewal.
 */
package evlebex.com.br.gogame.ui.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.orhanobut.wasp.Callback
import com.orhanobut.wasp.Response
import com.orhanobut.wasp.Wasp
import com.orhanobut.wasp.WaspError

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.GoGameAPI
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.data.GoGameToken
import evlebex.com.br.gogame.data.models.Console
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.view.CustomToast
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity

class StartPlayActivity : AppCompatActivity() {

    /**
     * Set at launch from the "console" extra or from the picker's "platform" result. It must be
     * set before the game list can open, and it is cleared whenever status 3 is posted.
     */
    private var platform: Console? = null
    /**
     * Set from the "game" extra or from the game list's result. It is cleared when a new platform
     * is picked, because the game list was opened for the previous platform.
     */
    private var game: Game? = null
    /**
     * 0 means no toggle is checked, and 1, 2 and 3 come from the already-playing, available and
     * unavailable toggles. This number is sent as the "status" parameter.
     */
    private var status: Int = 0
    /**
     * Reassigned on every updateStatus call, so it is only read after that method has started.
     */
    private lateinit var service: GoGameAPI.GameOperations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_play)
        setupToolbar()
        // When this extra is present, the cover is loaded and the placeholder label hidden; when
        // it is absent, the layout's default label stays visible.
        game = intent.getParcelableExtra("game")
        if (game != null) {
            GoGameApp.getInstance().reportDidSelectedGame(game!!.name)
            Glide.with(this).load(game?.covers?.thumb).into(findViewById<ImageView>(R.id.cover_game))
            val textGame = findViewById<TextView>(R.id.label_game)
            textGame.visibility = View.INVISIBLE
        }
        platform = intent.getParcelableExtra("console")
        if (platform != null) {
            Glide.with(this).load(platform?.icon).into(findViewById<ImageView>(R.id.cover_platform))
            val textPlatform = findViewById<TextView>(R.id.label_platform)
            textPlatform.visibility = View.INVISIBLE
        }
        // Request codes: 11 = platform picker, 12 = game list
        findViewById<ConstraintLayout>(R.id.platform_container).setOnClickListener {
            val intent = Intent(this, WelcomeConsolesActivity::class.java)
            intent.action = "start_play"
            startActivityForResult(intent, 11)
        }
        findViewById<ConstraintLayout>(R.id.game_container).setOnClickListener {
            GoGameApp.getInstance().reportDidSelectedGame(game?.id)
            // A platform is required first because the game list is opened with it as its
            // "console" extra.
            if (platform == null) {
                Toast.makeText(
                    this,
                    "Selecione uma plataforma antes de selecionar um jogo",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val intent = Intent(this, GameListActivity::class.java)
                intent.putExtra("console", platform)
                startActivityForResult(intent, 12)
            }
        }
        findViewById<Button>(R.id.post_status).setOnClickListener {
            when {
                // Status 3 posts without a selection: both fields are cleared first, so
                // updateStatus sends 0 for game_id and platform_id.
                status == 3 -> {
                    game = null
                    platform = null
                    updateStatus()
                }
                // Status 0 means no toggle is checked, so nothing is posted.
                status == 0 -> Toast.makeText(
                    this,
                    getString(R.string.select_status),
                    Toast.LENGTH_LONG
                ).show()
                else -> if (platform != null && game != null) {
                    updateStatus()
                } else {
                    Toast.makeText(this, getString(R.string.select_game_brag), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        // Checking this toggle unchecks the other two, and their listeners then run with isChecked
        // false, setting status to 0 and hiding the pickers. Status and visibility are set after
        // those unchecks so this toggle's values win. The report call runs on every change,
        // including unchecks caused by another toggle.
        findViewById<AppCompatToggleButton>(R.id.toggle_already_playing).setOnCheckedChangeListener { buttonView, isChecked ->
            GoGameApp.getInstance().reportStatusSet1()
            if (isChecked) {
                buttonView.background =
                    resources.getDrawable(R.drawable.selected_status_playing_toggle)
                findViewById<AppCompatToggleButton>(R.id.toggle_unavailable).isChecked = false
                findViewById<AppCompatToggleButton>(R.id.toggle_available_to_play).isChecked = false
                status = 1
                showPlatformGame(true)
            } else {
                status = 0
                showPlatformGame(false)
                buttonView.background = resources.getDrawable(R.drawable.transparent)
            }
        }
        // Same ordering as the toggle above, with status 2 and its own background.
        findViewById<AppCompatToggleButton>(R.id.toggle_available_to_play).setOnCheckedChangeListener { buttonView, isChecked ->
            GoGameApp.getInstance().reportStatusSet2()
            if (isChecked) {
                buttonView.background =
                    resources.getDrawable(R.drawable.selected_status_available_toggle)
                findViewById<AppCompatToggleButton>(R.id.toggle_already_playing).isChecked = false
                findViewById<AppCompatToggleButton>(R.id.toggle_unavailable).isChecked = false
                status = 2
                showPlatformGame(true)
            } else {
                status = 0
                showPlatformGame(false)
                buttonView.background = resources.getDrawable(R.drawable.transparent)
            }
        }
        // Keeps the same exclusivity, but the pickers are hidden whether this toggle is checked or
        // not, because status 3 is posted without a platform or game.
        findViewById<AppCompatToggleButton>(R.id.toggle_unavailable).setOnCheckedChangeListener { buttonView, isChecked ->
            GoGameApp.getInstance().reportStatusSet3()
            if (isChecked) {
                buttonView.background =
                    resources.getDrawable(R.drawable.selected_status_unavailable_toggle)
                findViewById<AppCompatToggleButton>(R.id.toggle_available_to_play).isChecked = false
                findViewById<AppCompatToggleButton>(R.id.toggle_already_playing).isChecked = false
                status = 3
            } else {
                status = 0
                buttonView.background = resources.getDrawable(R.drawable.transparent)
            }
            showPlatformGame(false)
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the pickers' space in the layout, so the rest of the screen
     * does not shift when they are toggled.
     */
    private fun showPlatformGame(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(R.id.label_choose_platform).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.platform_container).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label_choose_game).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.game_container).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.label_choose_platform).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.platform_container).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.label_choose_game).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.game_container).visibility = View.INVISIBLE
        }
    }

    private fun updateStatus() {
        // A new client is built on each call against the fixed endpoint.
        service = Wasp.Builder(GoGameApp.getInstance().getmContext())
            .setEndpoint("https://status-api.example/index.php").build()
            .create(GoGameAPI.GameOperations::class.java)
        // A missing id becomes 0. For example, a game with id "42" and no platform gives game_id
        // 42 and platform_id 0.
        val params: MutableMap<String, Int?> = mutableMapOf(
            "status" to status,
            "game_id" to if (game?.id?.toInt() == null) 0 else game?.id?.toInt(),
            "platform_id" to if (platform?.id?.toInt() == null) 0 else platform?.id?.toInt()
        )

        // status_id is sent only when the user already has a status other than "0"; a null id
        // passes the equals check, because equals on null returns false, so the second check skips it.
        if (!GoGameApp.getInstance().currentUser.status.id.equals("0", false)
            && GoGameApp.getInstance().currentUser.status.id?.isNotEmpty() == true
        )
            // For example, an existing status id "7" adds status_id 7, while "0" or an empty id
            // leaves the key out of the map.
            params["status_id"] = GoGameApp.getInstance().currentUser.status.id?.toInt()
        // The call is queued through the app's request manager, and one of the callback's methods
        // runs when it completes.
        GoGameApp.getInstance().requestManager.addRequest(service.setUserStatus(
            GoGameApp.getLanguage(),
            GoGameApp.getToken(),
            params,
            object : Callback<GoGameResponse<Any>> {
                override fun onError(error: WaspError) {
                    GoGameApp.getInstance().reportStatusError()
                    // On 401, only the renewed token is stored; this callback does not send the
                    // status request again.
                    if (error.response.statusCode == 401) {
                        GoGameApp.getInstance().renewToken(object : Callback<GoGameToken> {
                            override fun onSuccess(response: Response, result: GoGameToken) {
                                GoGameApp.setToken(result.result)
                            }

                            override fun onError(error: WaspError) {
                                // If token renewal itself fails, the user is logged out.
                                GoGameApp.getInstance().logout(true)
                            }
                        })
                    } else if (error.response.statusCode == 0) {
                        GoGameApp.sendInternetError()
                    }
                }

                override fun onSuccess(response: Response, result: GoGameResponse<Any>) {
                    // The platform and game names are null here after a status 3 post, because
                    // both fields were cleared before the request.
                    GoGameApp.getInstance().reportStatusSuccess(platform?.name, status, game?.name)
                    CustomToast.createCustomToast(
                        this@StartPlayActivity,
                        "Success", "Status alterado com sucesso", true
                    )
                    // With CLEAR_TOP, if a MainActivity is already in the task, the activities
                    // above it, this one included, are finished.
                    val intent =
                        Intent(this@StartPlayActivity, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    startActivity(intent)
                }
            }
        ))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data leaves the current selection untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 11) {
                // The picker returns its choice under "platform", while the launch intent uses the
                // key "console".
                platform = data.getParcelableExtra("platform")
                Glide.with(this).load(platform?.icon).into(findViewById<ImageView>(R.id.cover_platform))
                val textPlatform = findViewById<TextView>(R.id.label_platform)
                textPlatform.visibility = View.INVISIBLE
                // A new platform invalidates the chosen game. The cover is removed with GONE and
                // the placeholder label shown again, so a game must be picked again for this
                // platform.
                val textGame = findViewById<TextView>(R.id.label_game)
                textGame.visibility = View.VISIBLE
                val coverGame = findViewById<ImageView>(R.id.cover_game)
                coverGame.visibility = View.GONE
                game = null
            } else if (requestCode == 12) {
                game = data.getParcelableExtra("game")
                GoGameApp.getInstance().reportDidSelectedGame(game?.name)
                Glide.with(this).load(game?.covers?.thumb).into(findViewById<ImageView>(R.id.cover_game))
                val textGame = findViewById<TextView>(R.id.label_game)
                textGame.visibility = View.INVISIBLE
                val coverGame = findViewById<ImageView>(R.id.cover_game)
                // The cover is made visible again, since picking a platform may have set it to
                // GONE.
                coverGame.visibility = View.VISIBLE
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow behaves like the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.cyan))
        findViewById<Toolbar>(R.id.toolbar).title = "Comece a Jogar"
        // The navigation icon is tinted white with SRC_ATOP so it stays visible on the cyan bar.
        if (findViewById<Toolbar>(R.id.toolbar).navigationIcon != null)
            findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
    }
}
