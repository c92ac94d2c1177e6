/*
 * Holds the views of one event list row: the layout roots, cover image, title and event texts,
 * platform name, start-time text and a nested players list. Each reference is looked up once when
 * the holder is built, so the binding code can skip repeated findViewById calls.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R

class ItemEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mainLayout = itemView.findViewById<View>(R.id.mainLayout)
    var cover = itemView.findViewById<ImageView>(R.id.groupCover)
    val title = itemView.findViewById<TextView>(R.id.title)
    var event_name = itemView.findViewById<TextView>(R.id.event_name)
    val platform_name = itemView.findViewById<TextView>(R.id.platform_name)
    /**
     * This nested list is where a player avatar adapter can be attached for the event.
     */
    val rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    val event_layout = itemView.findViewById<View>(R.id.event_layout)
    val platform_layout = itemView.findViewById<View>(R.id.platform_layout)
    val tvInfoTimeStart = itemView.findViewById<TextView>(R.id.tvInfoTimeStart)
}
