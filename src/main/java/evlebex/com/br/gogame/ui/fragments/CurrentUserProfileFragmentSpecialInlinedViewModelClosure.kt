/*
 * Supplies the ViewModelOwner for a Koin view-model lookup, built from the fragment given at
 * construction.
 */
package evlebex.com.br.gogame.ui.fragments

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class CurrentUserProfileFragmentSpecialInlinedViewModelClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
