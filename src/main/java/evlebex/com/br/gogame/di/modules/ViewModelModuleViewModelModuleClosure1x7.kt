/*
 * Supplies Koin with a ListGroupViewModel built from a GroupRepository in the scope; any
 * definition parameters supplied at injection are ignored.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.ui.groups.viewmodels.ListGroupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x7 : Function2<Scope, DefinitionParameters, ListGroupViewModel> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): ListGroupViewModel = ListGroupViewModel(scope.get<GroupRepository>())
}
