/*
 * A stateless listener singleton that accepts any game selection from GamesAdapter, null included,
 * and ignores it.
 */
package evlebex.com.br.gogame.ui.event.activities

import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter

internal object EventsActivityOnCreateClosure2 : GamesAdapter.SelectGameListener {
  override fun setOnClick(game: Game?) {
    // Do nothing
  }
}
