/*
 * Turns a repository details call into a stream of bare User values.
 */
package evlebex.com.br.gogame

import evlebex.com.br.gogame.api.repositories.old.User2Repository
import evlebex.com.br.gogame.data.models.user.User

import io.reactivex.Observable

class UserProfileIntegrator(private val user2Repository: User2Repository) {

    fun execute(userId: String): Observable<User> {
        // Each response maps to its result field; errors pass through unmapped.
        return user2Repository.details(userId)
                .map { userProfileDetailsResponse -> userProfileDetailsResponse.result }

    }

}
