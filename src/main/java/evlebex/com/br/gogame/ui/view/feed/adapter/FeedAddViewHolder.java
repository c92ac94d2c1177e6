/*
 * Holds the views of one feed row about an added game, each looked up once by id when the holder
 * is built. Binding code can then fill the fields without searching the row again.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedAddViewHolder extends BaseViewHolder {
    public TextView date,
            player,
            game_title;
    TextView title,
            txt_content;
    public ImageView player_profile,
            game_cover,
            console;

    public TextView action;

    /**
     * findViewById returns null for an id the inflated row lacks, so a field stays null when a
     * layout omits that view.
     */
    public FeedAddViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        player_profile = itemView.findViewById(R.id.player_photo);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        action = itemView.findViewById(R.id.action);
    }
}
