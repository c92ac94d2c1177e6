/*
 * Unwraps an untyped GoGameResponse and passes only its result value to the onSuccess callback.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.data.GoGameResponse

internal class EventWebClientTakeActionClosure(
    private val onSuccess: (Any) -> Unit
) : (GoGameResponse<Any>) -> Unit {
    override fun invoke(response: GoGameResponse<Any>) {
        onSuccess(response.result)
    }
}
