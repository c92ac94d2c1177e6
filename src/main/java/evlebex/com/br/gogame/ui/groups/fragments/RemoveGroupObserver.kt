package evlebex.com.br.gogame.ui.groups.fragments

import android.util.Log
import androidx.lifecycle.Observer
import com.google.gson.Gson
import evlebex.com.br.gogame.api.repositories.Resource

/**
 * Logs the remove result; once the removal succeeds, closes the activity with the "group removed" result code.
 */
class RemoveGroupObserver<T>(private val listener: GroupDetailsFragmentOnOptionsItemSelectedClosure) : Observer<T> {
    override fun onChanged(o: T) {
        val resource = o as Resource<*>
        Log.i("remove", Gson().toJson(resource))
        if (resource.status != Resource.Status.SUCCESS) return
        listener.fragment.activity?.setResult(10002)
        listener.fragment.activity?.finish()
    }
}
