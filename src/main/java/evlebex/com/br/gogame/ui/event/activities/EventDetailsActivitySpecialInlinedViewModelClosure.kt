/*
 * Supplies a Koin ViewModelOwner built from the given activity, so view models live in that
 * activity's store.
 */
package evlebex.com.br.gogame.ui.event.activities

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.viewmodel.ViewModelOwner

class EventDetailsActivitySpecialInlinedViewModelClosure(
    private val activity: AppCompatActivity
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity)
    }
}
