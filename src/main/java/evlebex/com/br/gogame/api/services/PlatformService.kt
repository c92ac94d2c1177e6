/*
 * Declares one Retrofit GET endpoint that lists the consoles available for a game id. It returns a
 * Call whose body wraps a list of PlatformModel, and its auth and language headers default to
 * GoGameApp values.
 */
package evlebex.com.br.gogame.api.services

import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PlatformService {
    @GET("v1/Games2/availableConsoles/{game_id}/")
    fun fethPlatforms(
        @Path("game_id")
        gameId: String,
        @Header("Authorization") auth: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<PlatformModel>>>
}
