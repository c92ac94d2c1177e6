/*
 * Supplies a Koin ViewModelOwner built from the given fragment, so view models resolve against
 * that fragment.
 */
package evlebex.com.br.gogame.ui.view.search.fragments

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class SearchEventUsersFragmentSpecialInlinedViewModelClosure(private val thisViewModel: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel)
    }
}
