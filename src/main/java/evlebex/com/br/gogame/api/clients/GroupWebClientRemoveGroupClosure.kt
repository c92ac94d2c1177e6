/*
 * Adapts a success callback to take a whole GoGameResponse, passing on only its result field.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.data.GoGameResponse

internal class GroupWebClientRemoveGroupClosure(private val onSuccess: (Any) -> Unit) : (GoGameResponse<Any>) -> Unit {
    override fun invoke(result: GoGameResponse<Any>) {
        onSuccess(result.result)
    }
}
