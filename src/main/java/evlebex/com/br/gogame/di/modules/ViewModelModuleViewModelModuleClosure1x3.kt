/*
 * Supplies Koin with a SearchGroupsViewModel built from a GroupRepository in the scope, the same
 * repository type the group, create-group and list-group factories also resolve.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchGroupsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x3 : Function2<Scope, DefinitionParameters, SearchGroupsViewModel> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): SearchGroupsViewModel = SearchGroupsViewModel(scope.get<GroupRepository>())
}
