/*
 * Supplies Koin with a CreateEventViewModel built from an EventRepository in the scope; the
 * definition parameters go unused, so callers need pass nothing at injection time.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.ui.event.viewmodel.CreateEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x9 : Function2<Scope, DefinitionParameters, CreateEventViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): CreateEventViewModel = CreateEventViewModel(scope.get<EventRepository>())
}
