package evlebex.com.br.gogame.ui.groups.fragments

import android.util.Log
import androidx.lifecycle.Observer
import com.google.gson.Gson
import evlebex.com.br.gogame.api.repositories.Resource

/**
 * Logs the exit result; once the exit succeeds, closes the activity with the "group exited" result code.
 */
class ExitGroupObserver<T>(private val listener: GroupDetailsFragmentOnOptionsItemSelectedClosure3) : Observer<T> {
    override fun onChanged(o: T) {
        val resource = o as Resource<*>
        Log.i("exitGroup and finish", Gson().toJson(resource))
        if (resource.status != Resource.Status.SUCCESS) return
        listener.fragment.activity?.setResult(10003)
        listener.fragment.activity?.finish()
    }
}
