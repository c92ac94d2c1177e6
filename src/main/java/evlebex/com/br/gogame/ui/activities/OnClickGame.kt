/*
 * Callback that receives the Game the user picked from the list.
 */
package evlebex.com.br.gogame.ui.activities

import evlebex.com.br.gogame.data.models.Game

interface OnClickGame {
    fun onClick(game: Game)
}
