/*
 * Koin definition that yields the Users2Service held by AppRetrofit.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.AppRetrofit
import evlebex.com.br.gogame.api.services.Users2Service
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpModuleServiceModuleClosure1x1 : Function2<Scope, DefinitionParameters, Users2Service> {

    /**
     * Parameters go unused; AppRetrofit is registered as a factory, so this lookup builds a fresh
     * one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Users2Service =
            scope.get<AppRetrofit>().userService

}
