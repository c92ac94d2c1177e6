/*
 * Holds the views of a brag feed row: player, game, console, text, and the like and comment
 * controls, each found once by id in the constructor.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedBragViewHolder extends BaseViewHolder {
    public TextView date,
            player,
            game_title;
    TextView title,
            txt_content,
            like_count,
            comment_count;
    public ImageView player_profile,
            game_cover,
            console,
            like_button;

    public FeedBragViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        // This value is overwritten by the last assignment, so player_profile ends up holding the
        // player_photo view. If the row has no player_photo, it becomes null even when a
        // player_profile view exists.
        player_profile = itemView.findViewById(R.id.player_profile);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        like_count = itemView.findViewById(R.id.like_count);
        like_button = itemView.findViewById(R.id.like_button);
        comment_count = itemView.findViewById(R.id.comment_count);
        player_profile = itemView.findViewById(R.id.player_photo);
    }
}
