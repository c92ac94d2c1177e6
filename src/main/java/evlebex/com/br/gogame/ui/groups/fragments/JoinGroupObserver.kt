/*
 * On success, passes the returned data to the fragment's showMessageAndFinish, and on failure
 * passes the error message; any other status is ignored, and a null value throws.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import androidx.lifecycle.Observer
import evlebex.com.br.gogame.api.repositories.Resource

class JoinGroupObserver(private val listener: GroupDetailsFragmentOnViewCreatedClosure5) : Observer<Resource<String>> {
    override fun onChanged(resource: Resource<String>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> listener.fragment.showMessageAndFinish(resource.data!!)
            Resource.Status.FAILURE -> listener.fragment.showMessageAndFinish(resource.message!!)
            else -> null
        }
    }
}
