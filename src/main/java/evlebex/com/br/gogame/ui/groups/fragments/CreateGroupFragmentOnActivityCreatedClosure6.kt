/*
 * Handles the save click on the group form. It shows a progress overlay, then either updates or
 * creates the group through the fragment's view model. It observes the returned LiveData for as
 * long as the fragment's view lives, and on success it asks the host, through the fragment's
 * callback, to move to the next screen.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.google.gson.Gson

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity.Companion.FRAGMENT_CURRENT
import evlebex.com.br.gogame.ui.groups.model.CreateGroupDataResonse

internal class CreateGroupFragmentOnActivityCreatedClosure6(private val fragment: CreateGroupFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        // view!! requires the fragment to have a view at click time.
        val layout = fragment.view!!.findViewById<RelativeLayout>(R.id.progress)
        layout.visibility = View.VISIBLE

        // isToEdit picks which request runs and where a success leads: an edit goes to the group
        // list, and a new group goes to the created screen.
        if (fragment.isToEdit) {
            val data = fragment.viewModel.updateGroup()
            data.observe(fragment.viewLifecycleOwner, object : Observer<Resource<Any>> {
                override fun onChanged(resource: Resource<Any>) {
                    when (resource.status) {
                        // On success the overlay is left visible, because the callback moves the
                        // host away from this form.
                        Resource.Status.SUCCESS -> {
                            Log.i("groups", Gson().toJson(resource.data))
                            fragment.callback.invoke(FRAGMENT_CURRENT.LIST_GROUUPS)
                        }
                        Resource.Status.FAILURE -> {
                            // Only a failure hides the overlay so that the user can retry. Any
                            // other status is ignored.
                            layout.visibility = View.GONE
                        }
                        else -> {}
                    }

                }
            })
        } else {
            val data = fragment.viewModel.createGroup()
            data.observe(fragment.viewLifecycleOwner, object : Observer<Resource<CreateGroupDataResonse>> {
                override fun onChanged(resource: Resource<CreateGroupDataResonse>) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            Log.i("groups", Gson().toJson(resource.data))
                            fragment.callback.invoke(FRAGMENT_CURRENT.GROUP_CREATED)
                        }
                        Resource.Status.FAILURE -> {
                            layout.visibility = View.GONE
                        }
                        else -> {}
                    }

                }
            })
        }
    }
}
