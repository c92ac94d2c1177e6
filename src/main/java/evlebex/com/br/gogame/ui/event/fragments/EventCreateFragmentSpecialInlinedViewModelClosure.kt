/*
 * Supplies the ViewModel owner for a Koin lookup by wrapping the given fragment with
 * ViewModelOwner.from on each call.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class EventCreateFragmentSpecialInlinedViewModelClosure(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
