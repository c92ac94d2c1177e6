/*
 * Holds the views of an event feed row, including a group name label and a rounded player photo
 * alongside a plain player_profile image. Each view is found once by id in the constructor.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class FeedEventViewHolder extends BaseViewHolder {
    public TextView date,
            time_stamp,
            player,
            game_title,
            group_name;
    TextView title,
            like_count,
            comment_count;
    public ImageView player_profile,
            game_cover,
            console;
    ImageView like_button;
    public RoundedImageView player_photo;

    /**
     * time_stamp and group_name are not looked up here and stay null unless assigned elsewhere.
     */
    public FeedEventViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        player_profile = itemView.findViewById(R.id.player_profile);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        like_count = itemView.findViewById(R.id.like_count);
        like_button = itemView.findViewById(R.id.like_button);
        comment_count = itemView.findViewById(R.id.comment_count);
        // The assignment casts the found view to RoundedImageView, so a player_photo view of
        // another type throws ClassCastException when the holder is built.
        player_photo = itemView.findViewById(R.id.player_photo);
    }
}
