/*
 * Observer for the remove-players result. It shows an alert with a success or failure message, and
 * tapping OK sets result code 2001 on the activity.
 */
package evlebex.com.br.gogame.ui.groups.activities

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource

class GroupActivityRemovePlayersClosure(val activity: GroupActivity) : Observer<Resource<List<String>>> {
    override fun onChanged(resource: Resource<List<String>>?) {

        // A null resource throws here.
        val message = when (resource!!.status) {
            Resource.Status.SUCCESS -> "Jogadores removidos com sucesso!"
            Resource.Status.FAILURE -> "Não foi possível remover os jogadores, tente novamente!"
            else -> {
                // Any other status returns before a dialog is built.
                return
            }
        }
        AlertDialog.Builder(activity).run {

            setMessage(message)
            setPositiveButton(R.string.ok) { di, _ ->
                activity.setResult(2001)
                di.dismiss()
            }

        }.create().show()
    }
}
