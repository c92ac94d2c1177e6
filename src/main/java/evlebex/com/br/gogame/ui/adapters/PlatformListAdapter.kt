/*
 * Lists platforms as rows with an icon, a name and a switch, and keeps one platform picked at a
 * time. Binding marks the row whose id matches the current platform as selected. Tapping a switch
 * clears every other row's flag, records the tapped platform as current, posts it on the default
 * EventBus and rebinds all rows so the switches show the single choice.
 */
package evlebex.com.br.gogame.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import org.greenrobot.eventbus.EventBus

class PlatformListAdapter(var curretPlatformModel: PlatformModel?,var platformList: List<PlatformModel>) : RecyclerView.Adapter<PlatformListAdapter.PlatformItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.platform_list_view_holder, parent, false)

        return PlatformItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return platformList.size
    }

    override fun onBindViewHolder(holder: PlatformItemViewHolder, position: Int) {
        val platform = platformList[position]
        // This only ever sets the flag to true; clearing the other rows happens in the click
        // handler.
        this.curretPlatformModel?.let {
            if (platform.id == it.id)
                platform.selected=true
        }
        holder.platformName.text = platform.name
        holder.switch.setOnClickListener { v ->
            for (model in platformList) {
                // Uses PlatformModel equality, so only the tapped model stays selected.
                model.selected = model == platform
                curretPlatformModel=platform
            }
            EventBus.getDefault().post(platform)
            // Rebinding every row is what turns the other switches off.
            notifyDataSetChanged()
        }
        // Set after the click listener, which does not fire on programmatic changes; throws if
        // selected is null.
        holder.switch.isChecked = platform.selected!!
        Glide.with(holder.itemView.context).load(platform.icon).into(holder.platformCover)
    }


    class PlatformItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val platformCover: ImageView  = itemView.findViewById(R.id.platform_cover)
        val platformName: TextView = itemView.findViewById(R.id.platformName)
        val switch: SwitchCompat = itemView.findViewById(R.id.selected)
    }

}
