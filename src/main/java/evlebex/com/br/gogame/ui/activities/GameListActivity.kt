/*
 * Shows the games a user has linked to one console and lets them pick one. onCreate reads the
 * Console from the launching intent and attaches an adapter that starts empty. It then asks the
 * game service for the games and feeds the result into that adapter. Tapping a row goes through
 * onClick, which hands the chosen Game back with RESULT_OK and closes the screen. Failed requests
 * are sorted by status code: 401 starts a token renewal, 0 reports a connection error, and other
 * codes are ignored.
 */
package evlebex.com.br.gogame.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.wasp.Callback
import com.orhanobut.wasp.Response
import com.orhanobut.wasp.Wasp
import com.orhanobut.wasp.WaspError
import com.orhanobut.wasp.utils.LogLevel
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.GoGameAPI
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.data.GoGameToken
import evlebex.com.br.gogame.data.models.Console
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.adapters.GameListAdapter
import evlebex.com.br.gogame.ui.view.CustomToast
import java.util.HashMap

class GameListActivity : AppCompatActivity() {

    private lateinit var service: GoGameAPI.GameOperations
    private val map = HashMap<String, String>()
    private lateinit var adapter: GameListAdapter
    private var isLoading = false

    /**
     * Given to GameListAdapter in onCreate; it returns the picked Game to the activity that
     * started this one for a result, then finishes.
     */
    private val onClick = object : OnClickGame {
        override fun onClick(game: Game) {
            val intent = Intent()
            // The game is returned to the caller under the "game" key with RESULT_OK; Game is
            // Parcelable, so this is the Parcelable overload of putExtra.
            intent.putExtra("game", game)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_list)
        isLoading = true

        setupToolbar()

        // Null when no "console" extra was sent; the check below closes the screen in that case.
        val console: Console? = intent.getParcelableExtra("console")
        title = "Meus Jogos: ${console?.name}"

        // The adapter starts empty so the list has one at once; onSuccess later fills it through
        // update.
        adapter = GameListAdapter(console, emptyArray(), onClick)

        val include: View = findViewById(R.id.include5)
        include.visibility = View.GONE

        if (console == null) {
            CustomToast.createCustomToast(this, "Error", "Selecione uma plataforma primeiro", false)
            // onBackPressed only finishes the activity later, so onCreate returns here to skip
            // the list setup and the request.
            onBackPressed()
            return
        }

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // The typed GameOperations proxy made here issues the list request below, with full
        // logging.
        service = Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setLogLevel(LogLevel.FULL)
                .setEndpoint("https://games-api.example/index.php")
                .build()
                .create<GoGameAPI.GameOperations>(GoGameAPI.GameOperations::class.java)

        // Added to the app-wide request manager; besides the console and user ids it sends a fixed
        // 0, the app language and the stored token.
        GoGameApp.getInstance().requestManager.addRequest(
                service.ownedFriend(console?.id, GoGameApp.getInstance().currentUserId, 0, GoGameApp.getLanguage(), GoGameApp.getToken(), object : Callback<GoGameResponse<Array<Game>>> {
            override fun onSuccess(response: Response, gameResponse: GoGameResponse<Array<Game>>) {
                // An empty array leaves the list empty and only shows an alert; inside the
                // callback `this` is the Callback, so the toast gets the application context.
                if (gameResponse.result.size != 0) {
                    adapter.update(gameResponse.result)
                } else {
                    CustomToast.createCustomToast(applicationContext, "Alerta", "Nenhum jogo vinculado a plataforma", true)
                }

            }

            override fun onError(error: WaspError) {
                // if session has expired the server must be return an code "401" unauthorized status.
                if (error.response.statusCode == 401) {
                    GoGameApp.getInstance().renewToken(object : Callback<GoGameToken> {
                        override fun onSuccess(response: Response, goGameToken: GoGameToken) {
                            // Stores the renewed token so later calls carry it.
                            GoGameApp.setToken(goGameToken.result)
                        }

                        override fun onError(error: WaspError) {
                            // If renewal itself fails, the user is logged out, passing true.
                            GoGameApp.getInstance().logout(true)
                        }
                    })
                    // if we don't have internet, the server must be return an code "0" internet error status.
                } else if (error.response.statusCode == 0) {
                    GoGameApp.sendInternetError()
                }
            }
        }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and acts like Back;
        // super still decides the return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        // supportActionBar is null when the activity has no action bar, so the up arrow is set
        // only when one exists.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }
}
