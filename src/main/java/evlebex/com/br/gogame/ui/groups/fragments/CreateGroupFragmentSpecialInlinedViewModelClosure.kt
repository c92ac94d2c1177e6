/*
 * Supplies the given fragment as the owner that scopes a Koin view model.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class CreateGroupFragmentSpecialInlinedViewModelClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(fragment)
}
