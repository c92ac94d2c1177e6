/*
 * Logs each error message at info level under the "group" tag before forwarding it.
 */
package evlebex.com.br.gogame.api.clients

import android.util.Log

internal class GroupWebClientRemoveUsersFormGroupClosure2(private val onError: (String) -> Unit) : (String) -> Unit {
    override fun invoke(message: String) {
        Log.i("group", message)
        onError(message)
    }
}
