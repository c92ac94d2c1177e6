/*
 * Contract for a screen that redraws itself from a given User.
 */
package evlebex.com.br.gogame

import evlebex.com.br.gogame.data.models.user.User

interface UserProfileView {

    fun updateScreen(user: User)

}
