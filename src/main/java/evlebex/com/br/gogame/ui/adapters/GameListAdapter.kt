/*
 * Shows games in a RecyclerView, with each row holding a game's name and its cover thumbnail,
 * which Glide loads. Tapping a row passes that game to the OnClickGame callback. update swaps in a
 * new game array and redraws the list.
 */
package evlebex.com.br.gogame.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Console
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.activities.OnClickGame

class GameListAdapter(
    private val console: Console?,
    private var gameList: Array<Game>?,
    private val onClickGame: OnClickGame
) : RecyclerView.Adapter<GameListAdapter.GameListViewHolder>() {

    /**
     * Class Holder used to hold views instances
     */
    class GameListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameCover: ImageView = itemView.findViewById(R.id.game_cover)
        val gameTitle: TextView = itemView.findViewById(R.id.game_name)
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
    }

    /**
     * Method used to infalte the [GameListViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameListViewHolder {
        return GameListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.game_list_view_holder, parent, false)
        )
    }

    /**
     * The game array must be non-null whenever RecyclerView asks for the count, because a null
     * array throws here.
     */
    override fun getItemCount(): Int = gameList!!.size

    /**
     * Method used to bind the games and populate them
     */
    override fun onBindViewHolder(holder: GameListViewHolder, position: Int) {
        holder.gameTitle.text = gameList?.get(position)?.name
        // Glide is tied to the cover view's context and loads the thumb from the game's covers
        // into the cover view.
        holder.gameCover.context.run {
            Glide.with(this)
                .load(gameList?.get(position)?.covers?.thumb)
                .into(holder.gameCover)
        }
        holder.container.run {
            setOnClickListener {
                // The game is looked up when the row is tapped, using the position from this bind,
                // and cast to Game before it is handed to the callback.
                onClickGame.onClick(gameList?.get(position) as Game)
            }
        }
    }

    /**
     * The array may be passed as null here, but getItemCount needs it to be non-null on the next
     * layout.
     */
    fun update(list: Array<Game>?) {
        gameList = list
        notifyDataSetChanged()
    }

}
