/*
 * Holds the views of a wish feed row: player, rounded player photo, game, console, text and
 * comment count, each found once by id.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class FeedWishViewHolder extends BaseViewHolder {
    public TextView player,
            game_title;
    TextView date,
            title,
            txt_content,
            comment_count;
    public ImageView
            game_cover,
            console;
    public RoundedImageView player_photo;

    public FeedWishViewHolder(View itemView) {
        super(itemView);

        date = itemView.findViewById(R.id.date);
        game_title = itemView.findViewById(R.id.game_name);
        title = itemView.findViewById(R.id.title);
        // The cast to RoundedImageView means a player_photo view of another type throws
        // ClassCastException here.
        player_photo = itemView.findViewById(R.id.player_photo);
        console = itemView.findViewById(R.id.console_avatar);
        game_cover = itemView.findViewById(R.id.game_cover);
        player = itemView.findViewById(R.id.player);
        txt_content = itemView.findViewById(R.id.txt_content);
        // like_count and like_button are not declared in this class, so these two assignments go
        // to inherited fields.
        like_count = itemView.findViewById(R.id.like_count);
        like_button = itemView.findViewById(R.id.like_button);
        comment_count = itemView.findViewById(R.id.comment_count);
    }
}
