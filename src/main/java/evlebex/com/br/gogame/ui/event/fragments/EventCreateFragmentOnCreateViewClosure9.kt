/*
 * Handles the save click on the event form. It shows the progress indicator, then updates or
 * creates the event through the fragment's view model and observes the returned LiveData for as
 * long as the fragment's view lifecycle lasts. Any status other than success only hides the
 * indicator. On update success it reopens the details screen for the same event. On create success
 * it fills static lists read by the details screen and posts the response on the default EventBus.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.UserResponseDTO
import org.greenrobot.eventbus.EventBus

internal class EventCreateFragmentOnCreateViewClosure9(private val fragment: EventCreateFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.progress.visibility = View.VISIBLE
        // The edit branch sends viewModel.eventId to the details screen, so that id must already
        // hold the event being edited.
        if (fragment.isToEdit) {
            fragment.viewModel.updateEvent().observe(fragment.viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.progress.visibility = View.GONE
                        // Sets result code 50002 for whichever activity launched this one before
                        // this one finishes.
                        fragment.activity?.setResult(50002)
                        val intent = Intent(
                            fragment.requireContext(),
                            EventDetailsActivity::class.java
                        )
                        intent.putExtra("event_id", fragment.viewModel.eventId)
                        EventDetailsActivity.total = EventDetailsActivity.total
                        fragment.requireActivity().finish()
                        fragment.requireActivity().startActivity(intent)
                    }
                    else -> {
                        fragment.progress.visibility = View.GONE
                    }
                }
            })
        } else {
            fragment.progress.visibility = View.VISIBLE
            fragment.viewModel.createEvent().observe(fragment.viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        Log.i("events", Gson().toJson(response.data))
                        // The cast throws if the success payload is null or of another type.
                        val responseData = response.data as CreateEventDataResponse
                        val listPlayers: MutableList<UserResponseDTO> = mutableListOf()
                        EventsActivity.players.forEach {
                            // Null avatars become an empty string, and the status is kept as text.
                            val data = UserResponseDTO(
                                it.id,
                                it.nickname,
                                it.name,
                                it.avatar ?: "",
                                it.status.toString()
                            )
                            // Only the first 12 players are copied, so with 15 selected players
                            // the list holds 12 while the total set below reads 15.
                            if (listPlayers.size < 12) {
                                listPlayers.add(data)
                            }
                        }
                        // Clearing first keeps players from an earlier event out of the shared
                        // static list.
                        EventDetailsActivity.playersUsers.clear()
                        EventDetailsActivity.playersUsers.addAll(listPlayers)
                        EventDetailsActivity.total =
                            EventsActivity.players.size.toString()
                        // Stores the created event's id as text on the view model.
                        fragment.viewModel.eventId = responseData.event_id.toString()
                        fragment.progress.visibility = View.GONE
                        // Nothing navigates in this branch, so moving to the next screen depends
                        // on a subscriber for this response type.
                        EventBus.getDefault().post(responseData)
                    }
                    else -> {
                        fragment.progress.visibility = View.GONE
                    }
                }
            })
        }
    }
}
