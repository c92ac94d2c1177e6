/*
 * Starts a platform fetch for a game and returns LiveData that moves from loading to either a
 * success list or a failure message.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evlebex.com.br.gogame.api.clients.PlatformWebClient
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

class PlatformRepository(private val platformWebClient: PlatformWebClient) {

    fun fetchPlatform(gameId: String): LiveData<Resource<List<PlatformModel>>> {
        // Seeded with loading so observers see a state before the client calls back.
        val platforms: MutableLiveData<Resource<List<PlatformModel>>> = MutableLiveData(Resource.loading())

        platformWebClient.fetchPlatforms(
            gameId,
            { list: List<PlatformModel> -> platforms.value = Resource.success(list) },
            { message: String -> platforms.value = Resource.failure(message) }
        )

        return platforms
    }
}
