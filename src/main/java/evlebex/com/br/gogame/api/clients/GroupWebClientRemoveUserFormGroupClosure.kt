/*
 * Adapts a list-of-strings success callback to accept a whole GoGameResponse, passing on only its
 * result list.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.data.GoGameResponse

internal class GroupWebClientRemoveUserFormGroupClosure(private val onSuccess: (List<String>) -> Unit) : (GoGameResponse<List<String>>) -> Unit {
    override fun invoke(result: GoGameResponse<List<String>>) {
        onSuccess(result.result)
    }
}
