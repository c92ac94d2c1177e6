/*
 * Creates a SearchPlatformGroupViewModel for Koin from a PlatformRepository resolved from the
 * scope, the only factory among these that resolves that repository; definition parameters are
 * ignored.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.PlatformRepository
import evlebex.com.br.gogame.ui.groups.viewmodels.SearchPlatformGroupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x6 : Function2<Scope, DefinitionParameters, SearchPlatformGroupViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): SearchPlatformGroupViewModel = SearchPlatformGroupViewModel(scope.get<PlatformRepository>())
}
