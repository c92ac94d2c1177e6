/**
 * Rows of the group lists (item_group_layout through ItemGroupViewHolder): cover, name, game,
 * platform and the members' avatars; a tap on a row hands its group to onClick.
 */
package evlebex.com.br.gogame.ui.groups.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Group

class ListGroupAdapter(
    private val groups: MutableList<Group>,
    private val onClick: (Group) -> Unit
) : RecyclerView.Adapter<ItemGroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_layout, parent, false)
        return ItemGroupViewHolder(view)
    }

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: ItemGroupViewHolder, position: Int) {
        val group = groups[position]
        holder.title.text = group.name
        Glide.with(holder.itemView.context).load(group.photo).into(holder.cover)

        // A group without a game (or platform) hides that line instead of showing an empty one.
        val gameName = group.game?.name.orEmpty()
        holder.game_name.text = gameName
        holder.game_name.visibility = if (gameName.isEmpty()) View.GONE else View.VISIBLE
        holder.game_layout.visibility = holder.game_name.visibility
        val platformName = group.platform?.name.orEmpty()
        holder.platform_name.text = platformName
        holder.platform_name.visibility = if (platformName.isEmpty()) View.GONE else View.VISIBLE
        holder.platform_layout.visibility = holder.platform_name.visibility

        holder.rvPlayers.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvPlayers.adapter = PlayerAvatarAdapter(ArrayList(group.users.orEmpty()))

        holder.mainLayout.setOnClickListener { onClick(group) }
    }

    /**
     * Replaces the rows with the given groups.
     */
    fun setListUpdate(list: List<Group>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }
}
