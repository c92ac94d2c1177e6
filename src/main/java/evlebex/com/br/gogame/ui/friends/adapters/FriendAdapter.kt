/*
 * Shows a list of users in a RecyclerView. Each row is bound through data binding with a row click
 * callback and a follow-state checkbox. The adapter owns the mutable list it receives at
 * construction. The two update methods, clear and remove change that list and then notify
 * RecyclerView. Checkbox clicks go to onStateChangedListener as follow or unfollow requests, and
 * update(friendId) marks matching users as following.
 */
package evlebex.com.br.gogame.ui.friends.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.AdapterFriendBinding

class FriendAdapter(private val friends: ArrayList<User>) : RecyclerView.Adapter<FriendAdapter.FriendViewHolder>() {

    var onStateChangedListener: OnStateChangedListener? = null
    var onFriendClick: (User) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = AdapterFriendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FriendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        holder.bind(friends[position])
    }

    override fun getItemCount(): Int {
        return friends.size
    }

    fun update(friends: List<User>) {
        // Clearing first notifies RecyclerView that the old rows are gone. The new rows are then
        // added and announced by a full refresh.
        this.clear()
        this.friends.addAll(friends)
        notifyDataSetChanged()
    }

    fun clear() {
        // The count is read before clearing because itemCount reads friends.size, which would be 0
        // afterwards.
        val removedCount = itemCount
        friends.clear()
        notifyItemRangeRemoved(0, removedCount)
    }

    fun remove(userId: String) {
        friends.find { it.id == userId }?.let {
            friends.remove(it)
        }
        // The full refresh runs even when no user matched the id.
        notifyDataSetChanged()
    }

    fun update(friendId: String) {
        // Every user with a matching id is changed and refreshed, not only the first.
        friends.forEachIndexed { index, user ->
            if (user.id == friendId) {
                user.is_following = FOLLOWING
                notifyItemChanged(index)
            }
        }
    }

    inner class FriendViewHolder(private val binding: AdapterFriendBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: User) {
            binding.user = user
            // The lambda captures the user bound this time, so recycled holders get a fresh
            // listener on each bind.
            binding.onFriendItemClick = View.OnClickListener { onFriendClick(user) }
            onStateClick(user)
        }

        private fun onStateClick(user: User) {
            // A true flag from the checkbox sends onUnfollow and false sends onFollow. Nothing
            // happens when no listener is set.
            binding.followState.onStateClickListener = {
                if (it) {
                    onStateChangedListener?.onUnfollow(user)
                } else {
                    onStateChangedListener?.onFollow(user)
                }
            }
        }
    }

    interface OnStateChangedListener {
        fun onFollow(user: User)
        fun onUnfollow(user: User)
    }

    private companion object {
        const val FOLLOWING = "1"
    }
}
