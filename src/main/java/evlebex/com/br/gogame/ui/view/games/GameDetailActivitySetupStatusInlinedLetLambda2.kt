/*
 * Click listener that, on each click, has the stored activity set the stored game's status to "2".
 */
package evlebex.com.br.gogame.ui.view.games

import android.view.View

import evlebex.com.br.gogame.data.models.Game

internal class GameDetailActivitySetupStatusInlinedLetLambda2(private val game: Game, private val activity: GameDetailActivity)
    : View.OnClickListener {

    override fun onClick(view: View) {
        activity.setGameStatus(game, "2")
    }
}
