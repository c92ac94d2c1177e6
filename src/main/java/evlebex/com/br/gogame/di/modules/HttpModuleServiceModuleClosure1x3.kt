/*
 * Koin definition that yields the PlatformService exposed by AppRetrofit.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.AppRetrofit
import evlebex.com.br.gogame.api.services.PlatformService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpModuleServiceModuleClosure1x3 : Function2<Scope, DefinitionParameters, PlatformService> {

    /**
     * The scope resolves AppRetrofit anew on each call because it is a factory; parameters stay
     * unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlatformService =
            scope.get<AppRetrofit>().platformService


}
