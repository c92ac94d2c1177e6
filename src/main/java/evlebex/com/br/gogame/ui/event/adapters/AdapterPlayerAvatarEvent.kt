/*
 * Lists event players as avatars in a RecyclerView. Each row inflates the avatar layout and hands
 * the user to AvatarEventViewHolder for image and border colour. A tap on any row runs the one
 * shared onClick callback, which gets no position or user.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.event.model.User

class AdapterPlayerAvatarEvent(
  private val users: List<User>,
  val onClick: () -> Unit
) : RecyclerView.Adapter<AvatarEventViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarEventViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.adapter_player_avatar_event, parent, false)
    return AvatarEventViewHolder(view)
  }

  override fun getItemCount(): Int {
    return users.size
  }

  override fun onBindViewHolder(holder: AvatarEventViewHolder, position: Int) {
    holder.bind(users[position])
    // The listener is set again on every bind, so a recycled view drops its old listener.
    holder.itemView.setOnClickListener {
      onClick()
    }
  }
}
