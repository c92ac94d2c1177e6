/*
 * Zero-argument function that wraps the given fragment as a Koin ViewModelOwner each time it is
 * invoked.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.viewmodel.ViewModelOwner

class EventDetailFragmentSpecialInlinedViewModelClosure(private val fragment: Fragment) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(fragment)
}
