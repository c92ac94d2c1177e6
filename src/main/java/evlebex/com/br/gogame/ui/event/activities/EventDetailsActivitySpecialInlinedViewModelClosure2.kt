/*
 * Resolves EventDetailsViewModel through Koin's getViewModel on the activity, forwarding the
 * qualifier, owner supplier and parameters captured at construction, so each invoke performs the
 * lookup again.
 */
package evlebex.com.br.gogame.ui.event.activities

import androidx.appcompat.app.AppCompatActivity
import evlebex.com.br.gogame.ui.event.viewmodel.EventDetailsViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

class EventDetailsActivitySpecialInlinedViewModelClosure2(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<EventDetailsViewModel> {
    override fun invoke(): EventDetailsViewModel {
        // Koin calls owner to find the store; with the same store and qualifier, repeated calls
        // reuse one view model instance.
        return activity.getViewModel(qualifier, owner, EventDetailsViewModel::class, parameters)
    }
}
