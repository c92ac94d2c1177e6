/*
 * Resolves a UserViewModel for the stored fragment through Koin's getViewModel. Each invoke call
 * forwards the stored qualifier, owner supplier and optional parameter supplier.
 */
package evlebex.com.br.gogame.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.viewmodel.UserViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CurrentUserProfileFragmentSpecialInlinedViewModelClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // A null qualifier or a null parameters supplier is passed to getViewModel unchanged.
        return fragment.getViewModel(qualifier, owner, UserViewModel::class, parameters)
    }
}
