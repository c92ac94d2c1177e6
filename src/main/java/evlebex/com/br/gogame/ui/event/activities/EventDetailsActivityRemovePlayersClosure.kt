/*
 * Observes the outcome of removing players and, on success or failure, shows a dialog whose OK
 * button records result code 2001 on the activity and dismisses it.
 */
package evlebex.com.br.gogame.ui.event.activities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource

class EventDetailsActivityRemovePlayersClosure(
    private val activity: EventDetailsActivity
) : Observer<Resource<Any>> {

    override fun onChanged(resource: Resource<Any>) {
        // Any status besides SUCCESS or FAILURE returns early, so those updates show no dialog at
        // all.
        val message = when(resource.status) {
            Resource.Status.SUCCESS -> "Jogadores removidos com sucesso!"
            Resource.Status.FAILURE -> "Não foi possível remover os jogadores, tente novamente!"
            else -> return
        }

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                // The add-players observer sets this same code, so the code alone does not tell
                // which change was made.
                activity.setResult(2001)
                di.dismiss()
            }
        })
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
