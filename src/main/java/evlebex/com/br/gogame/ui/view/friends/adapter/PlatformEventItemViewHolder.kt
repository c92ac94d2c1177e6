/*
 * Holds the views of one player card. They are looked up once when the holder is created, so
 * FriendsEventAdapter's binds reuse them instead of searching the layout each time.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.widget.RoundedImageView

class PlatformEventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: RoundedImageView
    val verified: ImageView
    val nickname: TextView
    val name: TextView
    val checkBox: CheckBox
    val switch: SwitchCompat

    /**
     * These ids must be present in the inflated layout. R.id.edit_nickname backs nickname, and
     * R.id.check backs checkBox, which the adapter hides.
     */
    init {
        avatar = itemView.findViewById(R.id.avatar)
        verified = itemView.findViewById(R.id.verified)
        nickname = itemView.findViewById(R.id.edit_nickname)
        name = itemView.findViewById(R.id.name)
        checkBox = itemView.findViewById(R.id.check)
        switch = itemView.findViewById(R.id.switchSelected)
    }
}
