/**
 * The group form of ShowUserGroupActivity (fragment_create_group): name, game and platform of a
 * group. The activity calls it whether or not it has ever been on screen, so the choices are kept
 * in plain fields and the views are only touched while they exist.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.groups.activities.ShowUserGroupActivity.Companion.FRAGMENT_CURRENT
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

class ShowUserGroupFragment : Fragment() {

    companion object {
        fun newInstance(callback: (FRAGMENT_CURRENT) -> Unit): ShowUserGroupFragment {
            val fragment = ShowUserGroupFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Set only by newInstance; every card and button tap calls it, and the host decides which
     * screen to show.
     */
    private lateinit var callback: (FRAGMENT_CURRENT) -> Unit
    /**
     * The name typed so far, kept so a recreated view can be filled in again by
     * updateScreenFromViewModel.
     */
    private var name: String? = ""
    private var game: Game? = null
    private var platform: PlatformModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment never switches screens itself; each tap only hands the host the screen it
        // asks for.
        view.findViewById<CardView>(R.id.gamesLayout).setOnClickListener {
            callback(FRAGMENT_CURRENT.SEARCH_GAME)
        }
        view.findViewById<CardView>(R.id.platformLayout).setOnClickListener {
            // The platform can be chosen only once there is a game to choose it for.
            if (game != null)
                callback(FRAGMENT_CURRENT.SEARCH_PLATAFORM)
        }
        view.findViewById<MaterialButton>(R.id.btn_enter_group2).setOnClickListener {
            callback(FRAGMENT_CURRENT.SEARCH_USER)
        }
        view.findViewById<TextInputEditText>(R.id.gameName).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The setText in updateScreenFromViewModel also fires this watcher, which then
                // stores the same text back.
                s?.let { name = it.toString() }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This screen shows a group; it has no create action.
        view.findViewById<MaterialButton>(R.id.btnCreateGroup).visibility = View.GONE
        // Shows what the host set while there was no view, such as a game passed to
        // updateGameCover before the fragment was first shown.
        updateScreenFromViewModel()
    }

    /**
     * A new game drops the platform chosen for the previous one.
     */
    fun updateGameCover(game: Game) {
        this.game = game
        this.platform = null
        updateScreenFromViewModel()
    }

    /**
     * Only the field changes: the icon shows once updateScreenFromViewModel runs, from the host or
     * when the view is next created.
     */
    fun updatePlatform(platformModel: PlatformModel) {
        platform = platformModel
    }

    fun updateScreenFromViewModel() {
        // With no view yet, the fields alone hold the choices.
        val view = view ?: return
        view.findViewById<TextInputEditText>(R.id.gameName).setText(name)

        val game = game
        // No game: the empty placeholder shows and the cover is hidden; with a game, the other way
        // round.
        view.findViewById<LinearLayout>(R.id.gameEmpty).visibility = if (game == null) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.gameImage).visibility = if (game == null) View.GONE else View.VISIBLE
        game?.let {
            Glide.with(this).load(it.covers?.thumb).into(view.findViewById(R.id.gameImage))
        }
        // The platform card is dimmed to half while it cannot be tapped, matching the game check
        // on its click listener.
        view.findViewById<CardView>(R.id.platformLayout).alpha = if (game != null) 1f else 0.5f

        val platform = platform
        // Same swap as the game, for the platform; updateGameCover nulls the platform, so a new
        // game shows the platform placeholder again.
        view.findViewById<LinearLayout>(R.id.platformEmpty).visibility = if (platform == null) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.platformImage).visibility = if (platform == null) View.GONE else View.VISIBLE
        platform?.let {
            Glide.with(this).load(it.icon).into(view.findViewById(R.id.platformImage))
        }
    }

    /**
     * Empties all three choices; the empty name also clears the text field when there is a view.
     */
    fun clear() {
        name = ""
        game = null
        platform = null
        updateScreenFromViewModel()
    }
}
