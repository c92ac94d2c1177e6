/*
 * Shows players as cards with a switch, so they can be picked for adding to or removing from an
 * event. EventsActivity.isToRemove chooses the mode. Each bind reads, and each switch click
 * changes, the shared lists playersUsers, playersToAdd and playersDoDelete held on
 * EventDetailsActivity. Membership in those lists is tested by player id. A name filter swaps the
 * shown list and falls back to the list given at construction.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import java.util.ArrayList

/**
 * The rows show whatever list currently holds. The filter reassigns it, and getList and
 * getItemCount read its current value.
 */
class FriendsEventAdapter(internal var list: MutableList<PlayerResponseDTO>) :
    RecyclerView.Adapter<PlatformEventItemViewHolder>(), Filterable {
    /**
     * Set once from the constructor argument and never reassigned, so publishResults can restore
     * the full list after filtering.
     */
    val originalList: MutableList<PlayerResponseDTO> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformEventItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.friend_card_layout_event, parent, false)
        return PlatformEventItemViewHolder(itemView)
    }

    fun getList(): List<PlayerResponseDTO> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PlatformEventItemViewHolder, position: Int) {
        val friend = list[position]
        // Rows use the switch for selection, so the checkbox from the card layout is always
        // hidden.
        holder.checkBox.visibility = View.GONE

        if (friend.eventStatus != null) {
            holder.switch.isChecked = true
        }
        
        holder.name.visibility = View.VISIBLE
        // Background and image are reset on every bind because holders are recycled. Without this,
        // a player with no avatar could show the picture of the row bound before.
        holder.avatar.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_avatar)
        holder.avatar.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.default_avatar))

        holder.name.text = friend.name
        if (friend.nickName != null) {
            holder.nickname.text = holder.itemView.context.resources.getString(R.string.at, friend.nickName)
        } else {
            holder.nickname.text = ""
        }

        if (friend.avatar == null) {
            holder.avatar.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_avatar)
        } else {
            GoGameApp.getInstance().setImageOnView(holder.avatar, friend.avatar)
        }

        holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.context, R.color.green))

        // The click arrives after the switch has toggled, so isChecked is the new state. In remove
        // mode, switching off adds the friend to playersDoDelete and switching back on takes them
        // out. Otherwise, switching on adds to playersToAdd when the id is not in playersUsers,
        // and switching off removes from playersToAdd when it is not.
        holder.switch.setOnClickListener {
            if (EventsActivity.isToRemove) {
                var isPlayersDoDeleteContains = isPlayersDoDeleteContains(friend)
                if (!holder.switch.isChecked && !isPlayersDoDeleteContains) {
                    EventDetailsActivity.playersDoDelete.add(friend)
                } else if (holder.switch.isChecked && isPlayersDoDeleteContains) {
                    EventDetailsActivity.playersDoDelete.remove(friend)
                }
            } else {
                var isPlayersUsersContains = isPlayersUsersContains(friend)
                if (holder.switch.isChecked && !isPlayersUsersContains) {
                    EventDetailsActivity.playersToAdd.add(friend)
                } else if (!holder.switch.isChecked && !isPlayersUsersContains) {
                    EventDetailsActivity.playersToAdd.remove(friend)
                }
            }
        }

        // Setting isChecked in code does not fire an OnClickListener, so this restores the state
        // without touching the shared lists. In remove mode every row starts on. Otherwise a row
        // is on when its id is in playersUsers or playersToAdd.
        if (EventsActivity.isToRemove) {
            holder.switch.isChecked = true
        } else {
            holder.switch.isChecked =  isPlayersUsersContains(friend) ||  isPlayersDoAddContains(friend)
        }
    }

    /**
     * Matches by id, so a different object for the same player still counts. API 24 (N) and up
     * uses a stream and older versions a loop, with the same result.
     */
    private fun isPlayersDoDeleteContains(friend: PlayerResponseDTO): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) EventDetailsActivity.playersDoDelete.stream().anyMatch { player -> player.id == friend.id } else {
            for (player in EventDetailsActivity.playersDoDelete) {
                if (player.id == friend.id) {
                    return true
                }
            }
            false
        }
    }

    private fun isPlayersDoAddContains(friend: PlayerResponseDTO): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) EventDetailsActivity.playersToAdd.stream().anyMatch { player -> player.id == friend.id } else {
            for (player in EventDetailsActivity.playersToAdd) {
                if (player.id == friend.id) {
                    return true
                }
            }
            false
        }
    }

    private fun isPlayersUsersContains(friend: PlayerResponseDTO): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) EventDetailsActivity.playersUsers.stream().anyMatch { player -> player.id == friend.id } else {
            for (player in EventDetailsActivity.playersUsers) {
                if (player.id == friend.id) {
                    return true
                }
            }
            false
        }
    }


    /**
     * The dialog cannot be closed by back or an outside touch, so the user must answer. Each
     * button calls its callback before dismissing.
     */
    private fun showOptionsForWish(context: Context, event: FriendsAdapter.OnClickEvent) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.remove_users_event_confirm_message))
        builder.setPositiveButton(R.string.yes) { dialog, which ->
            event.ok()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.no) { dialog, which ->
            event.cancel()
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()

                // An empty constraint passes the current list through unchanged.
                if (constraint.isEmpty()) {
                    results.values = list
                    results.count = list.size
                } else {
                    val filteredList: MutableList<PlayerResponseDTO> = ArrayList()
                    // Keeps players whose name starts with the constraint, upper-casing both to
                    // ignore case. For example, "jo" keeps "João" and "John" but not "Ajo".
                    // Players with a null name are skipped.
                    for (player in originalList) {

                        if (player.name != null) {
                            if (player.name?.toUpperCase()?.startsWith(constraint.toString().toUpperCase()) == true) {
                                filteredList.add(player)
                            }

                        }
                    }

                    results.values = filteredList
                    results.count = filteredList.size
                }

                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // No match and an empty constraint both go back to originalList, so a search with
                // no hits shows everyone rather than nothing. The cast in the other branch matches
                // the ArrayList built in performFiltering.
                if (results.count == 0 || constraint == "") {
                    list = originalList
                    notifyDataSetChanged()
                } else {
                    list = results.values as ArrayList<PlayerResponseDTO>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
