/*
 * Logs the error string at info level under "event take", then forwards it unchanged to onError.
 */
package evlebex.com.br.gogame.api.clients

import android.util.Log

internal class EventWebClientGetPlayersGameClosure2(
    private val onError: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(response: String) {
        Log.i("event take", response)
        onError.invoke(response)
    }
}
