/*
 * Holds one platform row's cover image, name text and selection switch. The adapter reads them on
 * each bind.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import evlebex.com.br.gogame.R

class PlatformEventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val platformCover : ImageView = itemView.findViewById(R.id.platform_cover)
    val platformName: TextView = itemView.findViewById(R.id.platformName)
    val switch : SwitchCompat = itemView.findViewById(R.id.selected)

}
