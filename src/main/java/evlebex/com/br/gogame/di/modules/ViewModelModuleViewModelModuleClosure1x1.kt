/*
 * Creates a UserViewModel for Koin from the String at position 0 of the definition parameters and
 * a Users2Repository resolved from the scope.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.Users2Repository
import evlebex.com.br.gogame.viewmodel.UserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x1 : Function2<Scope, DefinitionParameters, UserViewModel> {
  /**
   * Callers must pass that String first, since it is read by index.
   */
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): UserViewModel = UserViewModel(parameters.elementAt<String>(0, String::class), scope.get<Users2Repository>())
}
