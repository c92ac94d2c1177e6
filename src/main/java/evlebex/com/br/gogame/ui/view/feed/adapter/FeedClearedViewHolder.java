/*
 * Holds the views of a cleared-game feed row, with player, game, console, text, and like and
 * comment controls, each looked up once by id.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedClearedViewHolder extends BaseViewHolder {
    public TextView player,
            game_title;
    TextView date,
            title,
            txt_content,
            like_count,
            comment_count;
    public ImageView player_profile,
            game_cover,
            console;
    ImageView like_button;

    /**
     * Every field this class declares is assigned here, and an id absent from the inflated layout
     * leaves its field null. The non-public fields (date, title, txt_content, the two counts and
     * like_button) are reachable only from this package.
     */
    public FeedClearedViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        player_profile = itemView.findViewById(R.id.player_photo);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        like_count = itemView.findViewById(R.id.like_count);
        like_button = itemView.findViewById(R.id.like_button);
        comment_count = itemView.findViewById(R.id.comment_count);
    }
}
