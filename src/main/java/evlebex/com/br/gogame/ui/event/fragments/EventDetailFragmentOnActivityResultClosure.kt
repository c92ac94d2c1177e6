/*
 * Runnable that reloads event details by the fragment's eventId. On success it stores non-null
 * data via setEventDetail and calls initView, which runs even when data is null.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.lifecycle.Observer
import evlebex.com.br.gogame.api.repositories.Resource

internal class EventDetailFragmentOnActivityResultClosure(private val fragment: EventDetailFragment) : Runnable {
    override fun run() {
        fragment.eventViewModel.detailEvent(fragment.eventId.toString()).observe(fragment.viewLifecycleOwner, Observer {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.also(fragment.eventViewModel::setEventDetail)
                fragment.initView()
            }
        })
    }
}
