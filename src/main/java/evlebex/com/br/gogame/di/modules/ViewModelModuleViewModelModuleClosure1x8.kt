/*
 * Creates a ListEventsViewModel for Koin from an EventRepository resolved from the scope, ignoring
 * definition parameters, so nothing from the caller reaches its constructor.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.ui.event.viewmodel.ListEventsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x8 : Function2<Scope, DefinitionParameters, ListEventsViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): ListEventsViewModel = ListEventsViewModel(scope.get<EventRepository>())
}
