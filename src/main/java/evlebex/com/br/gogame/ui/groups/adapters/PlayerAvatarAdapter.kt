/*
 * Shows a row of user avatars in a RecyclerView by inflating a data-bound item layout for each row
 * and binding one User to it. The list passed in is the one that add and clean change in place,
 * and each change then notifies the view.
 */
package evlebex.com.br.gogame.ui.groups.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.databinding.AdapterPlayerAvatarBinding
import evlebex.com.br.gogame.ui.view.search.models.User

class PlayerAvatarAdapter(private val players: ArrayList<User>) : RecyclerView.Adapter<PlayerAvatarAdapter.PlayerAvatarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerAvatarViewHolder {
        val binding = AdapterPlayerAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerAvatarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayerAvatarViewHolder, position: Int) {
        holder.bind(players[position])
    }

    override fun getItemCount() = players.size

    fun add(players: List<User>) {
        // The old count is read before appending so that the inserted range starts right after the
        // existing rows. With 3 shown and 2 added, positions 3 and 4 are announced.
        val start = this.itemCount
        this.players.addAll(players)
        notifyItemRangeInserted(start, players.size)
    }

    fun clean() {
        this.players.clear()
        notifyDataSetChanged()
    }

    inner class PlayerAvatarViewHolder(private val binding: AdapterPlayerAvatarBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(player: User) {

            // A null or empty avatar is replaced on the User object itself, so that list entry
            // keeps the fallback image afterwards.
            if (player.avatar == null || player.avatar == "") {
                player.avatar = "https://res.cloudinary.com/sample-app/image/upload/v1526396052/dev/bg_avatar.png"
            }

            binding.player = player

            binding.avatar.setBorderColor(Color.GRAY)
        }
    }
}
