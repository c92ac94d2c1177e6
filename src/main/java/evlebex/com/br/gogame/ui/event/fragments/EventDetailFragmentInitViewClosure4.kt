/*
 * Click handler that asks the user to confirm cancelling the event. On confirmation it asks the
 * view model to remove the current event by id and watches the returned live data for the fragment
 * view's lifetime. On a success emission it sets result code 10002 on the host activity and
 * finishes it.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import evlebex.com.br.gogame.api.repositories.Resource

internal class EventDetailFragmentInitViewClosure4(private val fragment: EventDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(fragment.context)
        builder.setMessage("Deseja cancelar o evento?")
        builder.setPositiveButton("Confirmar", { dialog, _ ->
            dialog.dismiss()
            fragment.eventViewModel.removeEvent(fragment.eventViewModel.event.id.toString())
                .observe(fragment.viewLifecycleOwner, Observer {
                    // Any other status is ignored, so the screen stays open until success arrives.
                    if (it.status != Resource.Status.SUCCESS) return@Observer
                    fragment.activity?.setResult(10002)
                    fragment.activity?.finish()
                })
        })
        builder.setNegativeButton("Cancelar", { dialog, _ -> dialog.dismiss() })
        val alert = builder.create()
        // Non-cancelable, so only the two buttons close the dialog.
        alert.setCancelable(false)
        alert.show()
    }
}
