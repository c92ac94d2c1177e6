/*
 * Shows a list of linked gaming-platform account strings in a RecyclerView, one row per string,
 * with the account id and a matching platform icon. Each entry is a single string that holds a
 * platform marker such as "steam_id" followed by the id. Binding finds the marker, shows the text
 * after it and picks that platform's icon. Long-pressing a row copies the id to the clipboard and
 * shows a toast through the app instance. update swaps in a whole new list and redraws every row.
 */
package evlebex.com.br.gogame.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.di.GoGameApp

/**
 * context supplies the drawables, the clipboard service and the "copied" string. accounts is read
 * by adapter position and replaced by update.
 */
class AccountsListAdapter(
    private val context: Context,
    private var accounts: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Class ViewHolder used to hold views instances
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var accountName: TextView = itemView.findViewById(R.id.account_name)
        var icon: ImageView = itemView.findViewById(R.id.icon)
    }

    /**
     * Method used to infalte the [ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.account_list_view_holder, parent, false)
        )
    }

    /**
     * Method used to bind the accounts and populate them
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder builds only this ViewHolder, so its rows pass this check and are
        // bound below.
        if (holder !is ViewHolder) return
        val accountName = accounts[position]
        // Every marker check below runs in turn, so an entry that contains several markers ends up
        // with the text and icon of the last one that matches. For example, "psn_idAbc" matches
        // only the psn check and shows "Abc" with the psn icon.
        if (accountName.contains("steam_id")) {
            holder.accountName.text = accountName.substringAfter("steam_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.steam))
        }
        if(accountName.contains("origin_id")){
            holder.accountName.text = accountName.substringAfter("origin_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.origin))
        }
        if(accountName.contains("psn_id")){
            holder.accountName.text = accountName.substringAfter("psn_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.psn))
        }
        if(accountName.contains("twitch_id")){
            holder.accountName.text = accountName.substringAfter("twitch_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.twitch))
        }
        if(accountName.contains("xbox_id")){
            holder.accountName.text = accountName.substringAfter("xbox_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.xbox))
        }
        if(accountName.contains("nintendo_id")){
            holder.accountName.text = accountName.substringAfter("nintendo_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.nintendo))
        }
        if(accountName.contains("gamecenter_id")){
            holder.accountName.text = accountName.substringAfter("gamecenter_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.game_center))
        }
        if(accountName.contains("googleplay_id")){
            holder.accountName.text = accountName.substringAfter("googleplay_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.google_play))
        }
        if(accountName.contains("battlenet_id")){
            holder.accountName.text = accountName.substringAfter("battlenet_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.battle_net))
        }
        if(accountName.contains("youtube_id")){
            holder.accountName.text = accountName.substringAfter("youtube_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.youtube))
        }
        if(accountName.contains("uplay_id")){
            holder.accountName.text = accountName.substringAfter("uplay_id")
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.uplay))
        }
        // The listener reads the entry at this bind's position again and copies the text after the
        // first "_id", so "steam_idAbc" copies "Abc". Returning true marks the long click as
        // consumed.
        holder.itemView.setOnLongClickListener {
            val id = accounts[position]
            copyToClipBoard(id.substringAfter("_id"))
            return@setOnLongClickListener true
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "ID", then confirms the copy
     * with the app's custom toast.
     */
    private fun copyToClipBoard(t: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("ID", t))
        GoGameApp.getInstance().showCustomToast(context.getString(R.string.copied))
    }

    override fun getItemCount(): Int = accounts.size

    /**
     * Replaces the whole list and redraws all rows, because no per-item change is reported.
     */
    fun update(list: ArrayList<String>){
        accounts = list
        notifyDataSetChanged()
    }

}
