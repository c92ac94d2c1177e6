/*
 * Holds the views of a group-created feed row, each found once by id in the constructor. These
 * include a second game name label and a plain View bound to containerClick.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedGroupCreatedViewHolder extends BaseViewHolder {
    public TextView date,
            player,
            game_title, game_name_real;
    TextView title,
            txt_content,
            like_count,
            comment_count;
    public ImageView player_profile,
            game_cover,
            console,
            like_button;
    public  View containerClick;

    public FeedGroupCreatedViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        // The later player_photo lookup overwrites this, so player_profile ends up holding the
        // player_photo view, or null if the row lacks one.
        player_profile = itemView.findViewById(R.id.player_profile);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        like_count = itemView.findViewById(R.id.like_count);
        like_button = itemView.findViewById(R.id.like_button);
        comment_count = itemView.findViewById(R.id.comment_count);
        player_profile = itemView.findViewById(R.id.player_photo);
        // game_name_real is a separate label from game_title, which is bound to the game_name id.
        game_name_real = itemView.findViewById(R.id.game_name_real);
        containerClick = itemView.findViewById(R.id.containerClick);
    }
}
