/*
 * Shows a dialog with three image buttons, and each one sends a different status value for one
 * game on one console to the backend. The console and game ids travel in the fragment arguments.
 * onAttach keeps the context that the response callbacks use later. onCreateDialog builds the
 * view, wires the clicks and creates the Wasp service that setStatus needs. A click calls
 * setStatus, which posts the request through the app's request manager. On success it shows a
 * toast and restarts MainActivity, and a 401 response triggers a token renewal.
 */
package evlebex.com.br.gogame.ui.fragments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.orhanobut.wasp.Callback
import com.orhanobut.wasp.Response
import com.orhanobut.wasp.Wasp
import com.orhanobut.wasp.WaspError

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.GoGameAPI
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.data.GoGameToken
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.activities.MainActivity
import evlebex.com.br.gogame.ui.view.CustomToast

class DialogStartPlay() : DialogFragment() {

    /**
     * Stores the ids in the arguments bundle so they survive the fragment being recreated through
     * the no-argument constructor.
     */
    constructor(consoleId: String, gameId: String) : this() {
        arguments = bundleOf("consoleId" to consoleId, "gameId" to gameId)
    }

    /**
     * Throws if the arguments were never set or the key is missing. setStatus also needs this
     * value to be a numeric string, because it calls toInt on it.
     */
    private val consoleId: String get() = requireArguments().getString("consoleId")!!

    internal val gameId: String get() = requireArguments().getString("gameId")!!

    /**
     * Assigned in onAttach. The request callbacks use it for toasts and for the MainActivity
     * intent.
     */
    internal lateinit var dialogContext: Context

    /**
     * Created in onCreateDialog. setStatus is reached only from the dialog's click listeners,
     * which run after that assignment.
     */
    private lateinit var service: GoGameAPI.GameOperations

    /**
     * Show's the initial dialog, the one that asks in the game was set as playing,
     * not available or available.
     * @param savedInstanceState any previous instance passed to the function
     */
    @Suppress("NestedBlockDepth")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity there is nothing to build the dialog on, so an
        // IllegalStateException is thrown instead. The start-playing event is reported every time
        // the dialog is created.
        return activity?.let {
            GoGameApp.getInstance().reportGameStartPlaying()

            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater

            // A null root means the view is not attached to a parent here. The builder then takes
            // it as the dialog's custom view.
            val rootView = inflater.inflate(R.layout.dialog_start_play, null)

            val playing: ImageView = rootView.findViewById(R.id.playing)
            val availableGames: ImageView = rootView.findViewById(R.id.available)
            val unavailableGames: ImageView = rootView.findViewById(R.id.unavailable)

            // Each button sends its own status value: 1, 2 and 3 for the three views in the order
            // they are wired here.
            playing.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    GoGameApp.getInstance().reportButtonIsPlaying()
                    setStatus(1)
                }
            })

            availableGames.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    GoGameApp.getInstance().reportButtonIsNotAvailable()
                    setStatus(2)
                }
            })

            unavailableGames.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    GoGameApp.getInstance().reportButtonIsAvailable()
                    setStatus(3)
                }
            })

            // Set the custom view
            builder.setView(rootView)

            service = Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://backend.example/index.php")
                .build().create(GoGameAPI.GameOperations::class.java)

            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Set's the user status.
     * @param status status identification.
     */
    private fun setStatus(status: Int) {
        // Example: consoleId "4", gameId "17" and a click on the playing view give status=1,
        // game_id=17 and platform_id=4. status_id is added only when the current user already has
        // a status id other than "0" or empty.
        val request: MutableMap<String, Any?> = HashMap()
        request["status"] = status
        request["game_id"] = gameId.toInt()
        request["platform_id"] = consoleId.toInt()
        var statusId: Int? = null
        if (GoGameApp.getInstance().currentUser.status.id != "0" &&
            GoGameApp.getInstance().currentUser.status.id != ""
        ) {
            // A null id passes both checks above, so status_id is then stored as null. A
            // non-numeric id throws NumberFormatException.
            statusId = GoGameApp.getInstance().currentUser.status.id?.toInt()
            request["status_id"] = statusId
        }

        // The Wasp call is registered with the app-wide request manager, together with the current
        // language and token.
        GoGameApp.getInstance().requestManager.addRequest(
            service.setUserStatus(
                GoGameApp.getLanguage(), GoGameApp.getToken(), request, object : Callback<GoGameResponse<Any>?> {

                    override fun onSuccess(response: Response?, t: GoGameResponse<Any>?) {

                        CustomToast.createCustomToast(
                            dialogContext,
                            "Success",
                            "Status alterado com sucesso",
                            true
                        )

                        try {
                            val intent = Intent(dialogContext, MainActivity::class.java)
                            // CLEAR_TOP removes any activities above an existing MainActivity, and
                            // NEW_TASK allows starting from a context that is not an activity. The
                            // current activity is finished afterwards.
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            activity!!.startActivity(intent)
                            activity!!.finish()
                        } catch (e: Exception) {
                            // Any exception while starting MainActivity or finishing the current
                            // activity, including a missing activity, shows a generic try-again
                            // toast instead.
                            GoGameApp.getInstance().showCustomToast(dialogContext.getString(R.string.error_try_again))
                        }
                    }

                    override fun onError(error: WaspError) {
                        val httpStatusCode = error.response.statusCode
                        // A 401 means the token was rejected. The token is renewed and stored, and
                        // the game detail is reported. If the renewal fails, the user is logged
                        // out.
                        if (httpStatusCode == 401) {
                            GoGameApp.getInstance().renewToken(object : Callback<GoGameToken> {
                                override fun onSuccess(response: Response, goGameToken: GoGameToken) {
                                    GoGameApp.setToken(goGameToken.result)
                                    GoGameApp.getInstance().reportSelectedGameDetail(gameId)
                                }

                                override fun onError(error: WaspError) {
                                    GoGameApp.getInstance().logout(true)
                                }
                            })
                        } else if (error.response.statusCode == 0) {
                            // A status code of 0 is reported as an internet error.
                            GoGameApp.sendInternetError()
                        }
                    }
                }
            )
        )
    }

    /**
     * Called when the fragment is attached to the context.
     * @param context the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateDialog, so dialogContext is set before any click can send a
        // request.
        dialogContext = context
    }
}
