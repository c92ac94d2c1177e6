/*
 * Creates a SearchEventsViewModel for Koin from three String definition parameters and an
 * EventRepository resolved from the scope.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchEventsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x11 : Function2<Scope, DefinitionParameters, SearchEventsViewModel>
    {
  /**
   * Each String is read by index 0, 1 and 2, so callers must pass them in the constructor's order,
   * not by name.
   */
  override operator fun invoke(scope: Scope,
                               parameters: DefinitionParameters): SearchEventsViewModel = SearchEventsViewModel(parameters.elementAt<String>(0, String::class),
      parameters.elementAt<String>(1, String::class), parameters.elementAt<String>(2, String::class), scope.get<EventRepository>())
}
