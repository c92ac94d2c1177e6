/*
 * Creates a GroupViewModel for Koin from the Group passed as definition parameter 0 and a
 * GroupRepository resolved from the scope.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.groups.viewmodels.GroupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x4 : Function2<Scope, DefinitionParameters, GroupViewModel> {
  /**
   * The Group must come first among the parameters, because it is read by position with Group as
   * its expected type.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GroupViewModel =
      GroupViewModel(parameters.elementAt<Group>(0, Group::class), scope.get<GroupRepository>())
}
