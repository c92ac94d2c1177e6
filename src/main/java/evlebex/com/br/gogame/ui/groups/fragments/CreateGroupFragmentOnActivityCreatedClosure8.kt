/*
 * Opens the suggestion list of the held AutoCompleteTextView on any touch. Returning true consumes
 * the event. Nothing is shown while the reference holds null.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView

import java.util.concurrent.atomic.AtomicReference

internal class CreateGroupFragmentOnActivityCreatedClosure8(private val autoComplete: AtomicReference<AutoCompleteTextView?>) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        autoComplete.get()?.showDropDown()
        return true
    }
}
