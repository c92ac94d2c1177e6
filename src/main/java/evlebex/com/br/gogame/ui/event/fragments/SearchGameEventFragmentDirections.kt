/*
 * Builds the NavDirections for the navigation action from the game search screen to event
 * creation, carrying one Game under the key "game". The private constructor leaves the companion
 * factory as the only entry point. The private data class supplies the action id and packs the
 * argument Bundle on demand.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Game
import java.io.Serializable

class SearchGameEventFragmentDirections private constructor() {
    companion object {
        fun actionSearchGameEventFragmentToCreateEventFragment2(game: Game): NavDirections =
            ActionSearchGameEventFragmentToCreateEventFragment2(game)
    }

    /**
     * As a data class, two actions holding equal games compare as equal.
     */
    private data class ActionSearchGameEventFragmentToCreateEventFragment2(val game: Game) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs by reflection on each call, and Parcelable wins if Game implements
            // both. If Game implements neither, the exception is thrown here when the arguments
            // are read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                result.putParcelable("game", this.game as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                result.putSerializable("game", this.game as Serializable)
            } else {
                throw UnsupportedOperationException(Game::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * This id must match the action in the navigation graph, or navigating with this object
         * fails.
         */
        override fun getActionId(): Int = R.id.action_searchGameEventFragment_to_createEventFragment2
    }
}
