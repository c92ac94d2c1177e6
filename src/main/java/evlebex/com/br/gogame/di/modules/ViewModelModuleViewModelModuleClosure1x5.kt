/*
 * Supplies Koin with a CreateGroupViewModel from a GroupRepository in the scope; unlike the
 * GroupViewModel factory, it reads no Group from the definition parameters.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.ui.groups.viewmodels.CreateGroupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x5 : Function2<Scope, DefinitionParameters, CreateGroupViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): CreateGroupViewModel = CreateGroupViewModel(scope.get<GroupRepository>())
}
