/*
 * Shows one player's avatar in a round image with a border colour chosen from the player's status.
 * A user with an avatar URL gets the image loaded through downloadAvatar and a status-based
 * border. A user without one gets any pending image load cancelled and the default picture with no
 * border.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.event.model.User
import evlebex.com.br.gogame.ui.friends.bindings.downloadAvatar
import evlebex.com.br.gogame.ui.widget.RoundedImageView

class AvatarEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
  fun bind(player: User) {
    player.avatar?.let { url ->
      avatar.downloadAvatar(url)
      // Status is compared as a string: "1" gives green, "2" purple and "3" red. Any other value,
      // null included, gives the platform's dark gray. A status of 1 stored as "01" would get
      // gray.
      when (player.status) {
        "1" -> avatar.setBorderColor(
          ContextCompat.getColor(
            itemView.context,
            R.color.green
          )
        )
        "2" -> avatar.setBorderColor(
          ContextCompat.getColor(
            itemView.context,
            R.color.purple
          )
        )
        "3" -> avatar.setBorderColor(
          ContextCompat.getColor(
            itemView.context,
            R.color.red
          )
        )
        else -> avatar.setBorderColor(
          ContextCompat.getColor(
            itemView.context,
            android.R.color.darker_gray
          )
        )
      }
    }
    // Clearing Glide first cancels a load still running for this recycled view, so a late image
    // from an earlier player cannot replace the default avatar set next.
    if (player.avatar == null) {
      Glide.with(itemView.context).clear(avatar)
      avatar.setImageResource(R.drawable.default_avatar)
      avatar.setBorderColor(Color.TRANSPARENT)
    }
  }
}
