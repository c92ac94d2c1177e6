/*
 * Shows the confirmation screen after an event is created and opens that event's details. The host
 * must call setupCurrentEvent before onActivityCreated runs, because the id is read there both to
 * load the event detail and to build the details intent. If it is never set, the id stays an empty
 * string. The loaded detail is only stored in a field. The button launches the details activity as
 * admin with a creation flag and then finishes the host activity.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.viewmodel.CreateEventViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class EventCreatedSuccessFragment : Fragment() {
    private lateinit var callback: (EventsActivity.Companion.FRAGMENT_CURRENT) -> Unit
    private var event: EventDetailResponseDTO? = null
    private var idEvent: String = ""
    private var ADMIN: String = "admin"

    companion object {
        fun newInstance(callback: (EventsActivity.Companion.FRAGMENT_CURRENT) -> Unit) =
            EventCreatedSuccessFragment().apply {
            this.callback = callback
        }
    }

    val viewModel: CreateEventViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_created_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission replaces event with the data it carries, which may be null.
        viewModel
            .detail(idEvent)
            .observe(this.viewLifecycleOwner, Observer {
                this.event = it.data
            })

        // view!! holds here because onActivityCreated runs after onCreateView has returned the
        // inflated layout.
        this.view!!.findViewById<MaterialButton>(R.id.btnEventList).setOnClickListener {
            val intent = Intent(activity, EventDetailsActivity::class.java)
            intent.putExtra("event_id", idEvent)
            intent.putExtra("event_status", ADMIN)
            intent.putExtra("event_create", true)
            requireActivity().startActivity(intent)
            requireActivity().finish()
        }
    }

    fun setupCurrentEvent(idEvent: String) {
        this.idEvent = idEvent
    }

}
