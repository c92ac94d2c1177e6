/*
 * Shows a fixed list of users as avatars with no click handling. This User type comes from the
 * data models package, not the event UI model. Each row inflates the avatar event layout and gets
 * its image from PlayAvatarEventViewHolder.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User

class PlayAvatarEventAdapter( private val players: List<User>) :
  RecyclerView.Adapter<PlayAvatarEventViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayAvatarEventViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_avatar_event, parent, false)
    return PlayAvatarEventViewHolder(view)
  }

  override fun getItemCount(): Int {
    return players.size
  }

  override fun onBindViewHolder(holder: PlayAvatarEventViewHolder, position: Int) {
    holder.bind(players[position])
  }

}
