/*
 * Loads a user's avatar into a round image view when the user has an avatar URL. With a null
 * avatar, bind leaves the image view as it is.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.ui.friends.bindings.downloadAvatar
import evlebex.com.br.gogame.ui.widget.RoundedImageView

class PlayAvatarEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
  fun bind(player: User) {
    player.avatar?.let {
      avatar.downloadAvatar(it)
    }
  }
}
