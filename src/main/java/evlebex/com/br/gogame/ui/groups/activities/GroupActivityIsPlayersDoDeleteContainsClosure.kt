/*
 * Predicate that matches users by id only and ignores every other field.
 */
package evlebex.com.br.gogame.ui.groups.activities

import evlebex.com.br.gogame.data.models.user.User
import java.util.function.Predicate

class GroupActivityIsPlayersDoDeleteContainsClosure(val user: User) : Predicate<User> {
    override fun test(p: User) = p.id == user.id
}
