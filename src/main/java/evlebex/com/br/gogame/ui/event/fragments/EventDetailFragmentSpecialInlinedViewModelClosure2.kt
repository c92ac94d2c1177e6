/*
 * Zero-argument function that, when invoked, resolves an EventViewModel for the given fragment
 * through Koin's getViewModel. It passes along the qualifier, the owner supplier and the optional
 * parameter supplier.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.ui.event.viewmodel.EventViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

class EventDetailFragmentSpecialInlinedViewModelClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<DefinitionParameters>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Qualifier and parameters may be null; both are passed through unchanged.
        return fragment.getViewModel(qualifier, owner, EventViewModel::class, parameters)
    }
}
