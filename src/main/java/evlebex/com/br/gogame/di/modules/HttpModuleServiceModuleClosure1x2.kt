/*
 * Koin definition that yields the GroupsService exposed by AppRetrofit.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.AppRetrofit
import evlebex.com.br.gogame.api.services.GroupsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpModuleServiceModuleClosure1x2 : Function2<Scope, DefinitionParameters, GroupsService> {

    /**
     * Definition parameters are ignored; the service comes from a newly built AppRetrofit, since
     * that is a factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupsService =
            scope.get<AppRetrofit>().groupService
}
