/*
 * Resolves a SearchEventsViewModel from Koin when invoked, using the captured fragment, qualifier,
 * owner supplier and optional parameter supplier.
 */
package evlebex.com.br.gogame.ui.view.search.fragments

import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchEventsViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SearchEventUsersFragmentSpecialInlinedViewModelClosure2(
    private val thisViewModel: Fragment, private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>, private val parameters: Function0<DefinitionParameters>?
) : Function0<SearchEventsViewModel> {
    override fun invoke(): SearchEventsViewModel {
        // The owner supplier is passed unevaluated to getViewModel, and a null qualifier or null
        // parameter supplier is forwarded as-is.
        return thisViewModel.getViewModel(qualifier, owner, SearchEventsViewModel::class, parameters)
    }

}
