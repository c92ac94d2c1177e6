/*
 * Resolves the event creation view model through Koin when invoked. It forwards the fragment,
 * optional qualifier, owner supplier and optional parameter supplier to getViewModel. The owner
 * decides which ViewModel store holds the instance, so calls against the same owner get the same
 * one.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.ui.event.viewmodel.CreateEventViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class EventCreateFragmentSpecialInlinedViewModelClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CreateEventViewModel> {
    override operator fun invoke(): CreateEventViewModel =
        fragment.getViewModel(qualifier, owner, CreateEventViewModel::class, parameters)
}
