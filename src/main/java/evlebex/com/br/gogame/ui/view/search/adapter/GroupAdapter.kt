/*
 * Shows a list of Group items in a RecyclerView and passes row taps to onClick. The list given to
 * the constructor is the adapter's storage: update, clear and add change it in place and then send
 * the matching change notifications.
 */
package evlebex.com.br.gogame.ui.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.databinding.AdapterGroupBinding

class GroupAdapter(private val groups: ArrayList<Group>) :
    RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    /**
     * Looked up when a row is tapped, not when it is bound, so a callback set after binding still
     * takes effect.
     */
    var onClick: (group: Group) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = AdapterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    fun update(groups: List<Group>?) {
        this.clear()
        this.groups.addAll(groups.orEmpty())
        this.notifyDataSetChanged()
    }

    fun clear() {
        // The size is read before clearing, so 5 rows report removal of the range 0 to 4.
        val removedCount = this.getItemCount()
        groups.clear()
        notifyItemRangeRemoved(0, removedCount)
    }

    fun add(groups: List<Group>?) {
        groups?.let {
            // With 3 rows, adding 2 reports inserts at positions 3 and 4. A null list does
            // nothing.
            val insertStart = this.getItemCount()
            this.groups.addAll(it)
            notifyItemRangeInserted(insertStart, it.size)
        }
    }

    fun isEmpty(): Boolean {
        return this.itemCount == 0
    }

    inner class GroupViewHolder(private val binding: AdapterGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: Group) {
            with(binding) {
                this.group = group
                this.onClick = View.OnClickListener { onClick(group) }
            }
        }
    }
}
