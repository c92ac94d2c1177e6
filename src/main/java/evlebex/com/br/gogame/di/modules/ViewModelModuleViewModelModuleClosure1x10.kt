/*
 * Supplies Koin with an EventViewModel that needs only an EventRepository from the scope; the
 * definition parameters are never read, so callers need pass none.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.ui.event.viewmodel.EventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x10 : Function2<Scope, DefinitionParameters, EventViewModel>
    {
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): EventViewModel = EventViewModel(scope.get<EventRepository>())
}
