/*
 * Creates a SignUpViewModel for Koin from a SignUpRepository resolved from the scope, ignoring any
 * definition parameters the caller passes.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.SignUpRepository
import evlebex.com.br.gogame.viewmodel.SignUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x2 : Function2<Scope, DefinitionParameters, SignUpViewModel> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): SignUpViewModel = SignUpViewModel(scope.get<SignUpRepository>())
}
