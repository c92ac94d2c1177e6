/*
 * Resolves a CreateGroupViewModel through Koin for the fragment each time it is invoked. It passes
 * along the optional qualifier and parameters, and it hands the owner supplier to getViewModel
 * without calling it here.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import androidx.fragment.app.Fragment

import evlebex.com.br.gogame.ui.groups.viewmodels.CreateGroupViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreateGroupFragmentSpecialInlinedViewModelClosure2(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
) : () -> CreateGroupViewModel {

    override fun invoke() = fragment.getViewModel(
            qualifier,
            owner,
            CreateGroupViewModel::class,
            parameters
    )
}
