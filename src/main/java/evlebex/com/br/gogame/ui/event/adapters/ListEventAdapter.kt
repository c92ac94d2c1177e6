/** Lists events (EventResponseDTO) as item_event_layout cards, with a local title/game filter. */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO
import evlebex.com.br.gogame.ui.event.model.User
import evlebex.com.br.gogame.util.general.Util

/**
 * events are the rows shown; allEvents is the full list the filter works on.
 */
class ListEventAdapter(
    private var events: MutableList<EventResponseDTO>,
    private var allEvents: MutableList<EventResponseDTO>,
    private val onClick: (EventResponseDTO) -> Unit
) : RecyclerView.Adapter<ItemEventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemEventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_layout, parent, false)
        return ItemEventViewHolder(view)
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: ItemEventViewHolder, position: Int) {
        val event = events[position]
        holder.title.text = event.title
        holder.event_name.text = event.gameEvent.name
        holder.platform_name.text = event.console.name
        holder.tvInfoTimeStart.text = Util.getTimeEventDisplay(event.startDatetime)

        // The event's own photo wins over the game's cover
        val cover = if (!event.photo.isNullOrBlank()) event.photo else event.gameEvent.covers.thumb
        Glide.with(holder.itemView.context).load(cover).into(holder.cover)

        holder.rvPlayers.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvPlayers.adapter = AdapterPlayerAvatarEvent(event.users.map {
            User(it.id, it.nickname, it.name, "", it.avatar ?: "", it.status, it.eventStatus)
        }) { onClick(event) }

        holder.mainLayout.setOnClickListener { onClick(event) }
    }

    /**
     * Replaces both lists with the given one and redraws.
     */
    fun setListUpdate(list: MutableList<EventResponseDTO>) {
        events = list
        allEvents = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Shows the events whose title or game name contains the query, ignoring case.
     */
    fun doFilter(query: String) {
        events = allEvents.filter {
            it.title.contains(query, true) || it.gameEvent.name.contains(query, true)
        }.toMutableList()
        notifyDataSetChanged()
    }
}
