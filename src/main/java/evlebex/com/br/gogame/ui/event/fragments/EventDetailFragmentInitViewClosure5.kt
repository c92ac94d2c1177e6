/*
 * Click handler that asks whether the user wants to join the event. On confirmation it calls
 * addUserFromEvent with the current event id and refreshes the fragment through viewInvate.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer

internal class EventDetailFragmentInitViewClosure5(private val fragment: EventDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(fragment.context)
        builder.setMessage("Deseja Participar do evento?")
        builder.setPositiveButton("Confirmar", { d, _ ->
            d.dismiss()
            fragment.eventViewModel.addUserFromEvent(fragment.eventViewModel.event.id.toString())
                .observe(fragment.viewLifecycleOwner, Observer {
                    // Runs on every emission whatever its status, so viewInvate may be called more
                    // than once per join.
                    fragment.viewInvate()
                })
        })
        builder.setNegativeButton("Cancelar", { d, _ ->
            d.dismiss()
        })
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }
}
