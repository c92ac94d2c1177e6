/*
 * Shows platforms as rows, each with a switch, for choosing one platform for an event. On bind,
 * the row matching curretPlatformModel by id is marked selected. Tapping a switch marks the tapped
 * platform as the only selected one and stores it as current. It then posts that PlatformModel on
 * the default EventBus for subscribers and redraws every row.
 */
package evlebex.com.br.gogame.ui.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

import org.greenrobot.eventbus.EventBus

class PlataformListEventAdapter(
    var curretPlatformModel: PlatformModel?,
    var platformList: List<PlatformModel>,
) : RecyclerView.Adapter<PlatformEventItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformEventItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plataform_item_event_holder, parent, false)
        return PlatformEventItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return platformList.size
    }

    override fun onBindViewHolder(holder: PlatformEventItemViewHolder, position: Int) {
        val platformModel = platformList[position]
        val currentModel = curretPlatformModel
        // Binding only ever sets selected to true. Clearing the flag on the other rows is left to
        // the click handler.
        if (currentModel != null && platformModel.id == currentModel.id) {
            platformModel.selected = true
        }
        holder.platformName.text = platformModel.name
        // A click listener fires only on a user tap. Setting isChecked below in code therefore
        // does not re-run this selection.
        holder.switch.setOnClickListener {
            for (platform in platformList) {
                platform.selected = platform == platformModel
                curretPlatformModel = platformModel
            }
            EventBus.getDefault().post(platformModel)
            // A full redraw makes each switch show its new selected value. A tap on the third of
            // four rows turns the other three off.
            notifyDataSetChanged()
        }
        holder.switch.isChecked = platformModel.selected!!
        Glide.with(holder.itemView.context).load(platformModel.icon).into(holder.platformCover)
    }
}
