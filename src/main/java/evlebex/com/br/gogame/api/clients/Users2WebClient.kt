/*
 * Routes the Users2Service endpoints through WebClient.enqueue, which picks onSuccess or onError
 * for each call. Most calls attach GoGameApp's current token and language. Successful responses
 * are reduced before delivery to their result field, a converted model, or the id that was sent.
 * List endpoints always request offset zero.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.api.services.Users2Service
import evlebex.com.br.gogame.data.models.user.ProfileCounter
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp

class Users2WebClient(private val userService: Users2Service) : WebClient() {

    /**
     * onSuccess gets back the userId passed in, not the response, yet still fires only when
     * enqueue sees a non-null body.
     */
    fun following(userId: String, status: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.following(userId, status, GoGameApp.getToken(), GoGameApp.getLanguage()),
                onSuccess = { onSuccess(userId) },
                onError = onError
        )
    }

    fun details(userId: String, onSuccess: (User) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.details(userId, GoGameApp.getToken(), GoGameApp.getLanguage()),
                onSuccess = { onSuccess(it.result) },
                onError = onError
        )
    }

    /**
     * onSuccess is handed to enqueue unchanged, so the call's body type must be Unit.
     */
    fun update(user: User, onSuccess: (Unit) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.update(user, GoGameApp.getToken(), GoGameApp.getLanguage()),
                onSuccess = onSuccess,
                onError = onError
        )
    }

    /**
     * OFFSET_NONE fixes the offset at 0, so callers only ever get the first page.
     */
    fun followersOf(userId: String, onSuccess: (List<User>) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.followersOf(
                        userId,
                        OFFSET_NONE,
                        GoGameApp.getToken(),
                        GoGameApp.getLanguage()
                ),
                onSuccess = { onSuccess(it.result) },
                onError = onError
        )
    }

    fun followingOf(userId: String, onSuccess: (List<User>) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.followingOf(
                        userId,
                        OFFSET_NONE,
                        GoGameApp.getToken(),
                        GoGameApp.getLanguage()
                ),
                onSuccess = { onSuccess(it.result) },
                onError = onError
        )
    }

    /**
     * Unlike the other calls, no token or language is passed here, and the result is converted
     * with toModel before delivery.
     */
    fun profileCounter(userId: String, onSuccess: (ProfileCounter) -> Unit, onError: (String) -> Unit) {
        enqueue(
                call = userService.countersOf(userId = userId),
                onSuccess = { onSuccess(it.result.toModel()) },
                onError = onError
        )
    }

    private companion object {
        const val DEFAULT_LIMIT = 10
        const val OFFSET_NONE = 0
    }
}
