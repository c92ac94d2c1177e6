/*
 * Finds the views of one event card by id once, when the holder is created, so that EventsAdapter
 * can fill them on each bind. An id that is absent from the inflated layout leaves its field null.
 */
package evlebex.com.br.gogame.ui.view.event.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class EventsViewHolder extends RecyclerView.ViewHolder {

    public TextView event_title ;
    public TextView game_title;
    public RoundedImageView player_profile;
    public ImageView console;
    public ImageView game_cover;
    public LinearLayout layout;

    public EventsViewHolder(View itemView) {
        super(itemView);

        event_title = itemView.findViewById(R.id.event_title);
        game_title = itemView.findViewById(R.id.game_title);
        player_profile = itemView.findViewById(R.id.player_profile);
        // The console field is bound to the id console_img.
        console = itemView.findViewById(R.id.console_img);
        game_cover = itemView.findViewById(R.id.game_cover);
        layout = itemView.findViewById(R.id.title_container);

    }


}
