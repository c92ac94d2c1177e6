/*
 * Unwraps a GoGameResponse of players and hands only its result list to the onSuccess callback, so
 * callers never see the wrapper.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO

internal class EventWebClientGetPlayersGameClosure(
    private val onSuccess: (List<PlayerResponseDTO>) -> Unit
) : (GoGameResponse<List<PlayerResponseDTO>>) -> Unit {
    override fun invoke(response: GoGameResponse<List<PlayerResponseDTO>>) {
        onSuccess(response.result)
    }
}
