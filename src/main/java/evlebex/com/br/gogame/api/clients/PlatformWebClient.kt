/*
 * Requests one game's platforms through WebClient.enqueue, sending the token and language
 * GoGameApp holds at call time, and gives onSuccess only the result list, while errors pass
 * straight through.
 */
package evlebex.com.br.gogame.api.clients

import evlebex.com.br.gogame.api.services.PlatformService
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

class PlatformWebClient(private val platformService: PlatformService) : WebClient() {

    fun fetchPlatforms(gameId: String, onSuccess: (List<PlatformModel>) -> Unit, onError: (String) -> Unit) {
        enqueue(platformService.fethPlatforms(gameId, GoGameApp.getToken(), GoGameApp.getLanguage()),
                onSuccess = { onSuccess(it.result) },
                onError = onError)
    }
}
