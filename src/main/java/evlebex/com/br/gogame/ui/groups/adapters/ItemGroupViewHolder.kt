/*
 * Holds the views of one group row, looked up by id once when the holder is built, so an adapter
 * can fill them on each bind without searching the view tree again.
 */
package evlebex.com.br.gogame.ui.groups.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R

class ItemGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The fields declared var can be reassigned later; the val ones stay fixed after construction.
     */
    var mainLayout = itemView.findViewById<View>(R.id.mainLayout)
    var cover = itemView.findViewById<ImageView>(R.id.groupCover)
    val title = itemView.findViewById<TextView>(R.id.title)
    var game_name = itemView.findViewById<TextView>(R.id.game_name)
    val platform_name = itemView.findViewById<TextView>(R.id.platform_name)
    val rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    val game_layout = itemView.findViewById<View>(R.id.game_layout)
    val platform_layout = itemView.findViewById<View>(R.id.platform_layout)
}
