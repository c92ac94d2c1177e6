/*
 * Declares Koin modules: the four web clients as shared singletons whose constructor argument
 * comes from the container, and one RetrofitBuilder feeding AppRetrofit.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.AppRetrofit
import evlebex.com.br.gogame.api.RetrofitBuilder
import evlebex.com.br.gogame.api.clients.EventWebClient
import evlebex.com.br.gogame.api.clients.GroupWebClient
import evlebex.com.br.gogame.api.clients.PlatformWebClient
import evlebex.com.br.gogame.api.clients.Users2WebClient
import org.koin.dsl.module

val serviceModule = module(moduleDeclaration = HttpModuleServiceModuleClosure)

val clientModule = module {
    single {
        Users2WebClient(get())
    }
    single {
        GroupWebClient(get())
    }
    single {
        PlatformWebClient(get())
    }
    single {
        EventWebClient(get())
    }

}

val retrofitModule = module {
    single {
        RetrofitBuilder()
    }
    // Unlike single, factory builds a fresh AppRetrofit on every lookup, all from the one shared
    // builder.
    factory {
        AppRetrofit(get())
    }
}
