/*
 * Dialog button listener that dismisses the dialog and asks the view model to remove the user from
 * the current event. Once an emission reports success, it sets result code 10002 on the host
 * activity and finishes it.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.content.DialogInterface
import androidx.lifecycle.Observer
import evlebex.com.br.gogame.api.repositories.Resource

internal class EventDetailFragmentOnOptionsItemSelectedClosure3(private val fragment: EventDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.eventViewModel.removeUserFromEvent(fragment.eventViewModel.event.id.toString())
            .observe(fragment.viewLifecycleOwner, Observer {
                if (it.status != Resource.Status.SUCCESS) return@Observer
                fragment.activity?.setResult(10002)
                fragment.activity?.finish()
            })
    }
}
