/*
 * Predicate over users that holds when a user's id equals the id of the player fixed at
 * construction, compared with Kotlin == (equals).
 */
package evlebex.com.br.gogame.ui.event.activities

import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UserResponseDTO
import java.util.function.Predicate

class EventDetailsActivityIsPlayersUsersContainsClosure(private val player: PlayerResponseDTO) : Predicate<UserResponseDTO> {
    override fun test(p: UserResponseDTO): Boolean {
        return p.id == player.id
    }
}
