/*
 * Predicate over players that holds when a player's id equals the id of the user fixed at
 * construction, compared with Kotlin == (equals).
 */
package evlebex.com.br.gogame.ui.event.activities

import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UserResponseDTO
import java.util.function.Predicate

class EventDetailsActivityIsPlayersDoDeleteContainsClosure(private val user: UserResponseDTO): Predicate<PlayerResponseDTO> {
    override fun test(p: PlayerResponseDTO): Boolean {
        return p.id == user.id
    }
}
