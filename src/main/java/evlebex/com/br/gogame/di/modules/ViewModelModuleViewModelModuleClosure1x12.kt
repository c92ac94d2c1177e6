/*
 * Supplies Koin with an EventDetailsViewModel built only from an EventRepository in the scope;
 * definition parameters go unread, so nothing passed at injection reaches the view model.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.ui.event.viewmodel.EventDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x12 : Function2<Scope, DefinitionParameters, EventDetailsViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): EventDetailsViewModel = EventDetailsViewModel(scope.get<EventRepository>())
}
