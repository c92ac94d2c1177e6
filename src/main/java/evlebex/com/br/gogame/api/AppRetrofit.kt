/*
 * Hands out Retrofit service proxies, each created lazily from the shared builder on first access.
 */
package evlebex.com.br.gogame.api

import evlebex.com.br.gogame.api.services.EventService
import evlebex.com.br.gogame.api.services.GroupsService
import evlebex.com.br.gogame.api.services.PlatformService
import evlebex.com.br.gogame.api.services.Users2Service

class AppRetrofit(private val retrofitBuilder: RetrofitBuilder) {

    /**
     * Each property calls build() anew, so each service gets its own Retrofit and HTTP client;
     * lazy caches the result after first use.
     */
    val userService by lazy {
        retrofitBuilder.build().create(Users2Service::class.java)
    }

    val groupService by lazy {
        retrofitBuilder.build().create(GroupsService::class.java)
    }

    val platformService by lazy {
        retrofitBuilder.build().create(PlatformService::class.java)
    }

    val eventService by lazy {
        retrofitBuilder.build().create(EventService::class.java)
    }

}
