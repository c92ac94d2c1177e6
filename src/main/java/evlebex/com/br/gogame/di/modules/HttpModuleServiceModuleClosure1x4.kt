/*
 * Koin definition that yields the EventService exposed by AppRetrofit.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.AppRetrofit
import evlebex.com.br.gogame.api.services.EventService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpModuleServiceModuleClosure1x4 : Function2<Scope, DefinitionParameters, EventService> {

    /**
     * Parameters are unused; each call resolves a new AppRetrofit, which retrofitModule registers
     * as a factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventService =
            scope.get<AppRetrofit>().eventService

}
