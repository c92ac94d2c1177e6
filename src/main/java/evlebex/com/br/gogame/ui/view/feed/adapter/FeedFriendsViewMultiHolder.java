/*
 * Holds the views of a multi-item feed row: a nested RecyclerView bound to new_games_list, a games
 * count label, and the player and game header views, each found once by id.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedFriendsViewMultiHolder extends BaseViewHolder {
    public TextView title,
            comment_count,
            like_count,
            time_stamp,
            player;
    TextView date,
            txt_content,
            game_title;
    public ImageView player_profile,

            like_button;
    ImageView game_cover;

    public TextView gamesCount;

    public RecyclerView list;

    /**
     * comment_count, like_count, time_stamp and like_button are declared but not looked up here,
     * so they stay null unless set elsewhere.
     */
    public FeedFriendsViewMultiHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        // gamesCount is bound to the games_count view.
        gamesCount = itemView.findViewById(R.id.games_count);
        list = itemView.findViewById(R.id.new_games_list);
        // player_profile is bound to the player_photo id, not to an id of its own name.
        player_profile = itemView.findViewById(R.id.player_photo);
    }
}
