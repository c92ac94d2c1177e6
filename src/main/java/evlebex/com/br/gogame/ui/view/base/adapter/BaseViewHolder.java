/*
 * Holds the views of one list row, resolved once when the holder is built. Adapters can then fill
 * the date, titles, images, counts and header views on each bind without searching the view tree
 * again.
 */
package evlebex.com.br.gogame.ui.view.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public TextView date;
	public TextView game_title;
	public TextView title;

	public ImageView player_profile;
	public ImageView console;

	public ImageView game_cover;

	public TextView player;

	public TextView like_count;
	public ImageView like_button;

	public ImageView comment_button;
	public TextView comment_count;

	public TextView action;

	public LinearLayout colored_header_type;
	public ImageView type_icon;

	/**
	 * Each view is resolved here by id. An id that the inflated row layout lacks leaves its field
	 * null, so binding code must check before use. A view whose class differs from the cast throws
	 * ClassCastException.
	 */
	public BaseViewHolder(View itemView) {
		super(itemView);

		date = (TextView) itemView.findViewById(R.id.date);
		game_title = (TextView) itemView.findViewById(R.id.game_name);
		title = (TextView) itemView.findViewById(R.id.title);

		player_profile = (ImageView) itemView.findViewById(R.id.player_photo);
		console = (ImageView) itemView.findViewById(R.id.console_avatar);

		game_cover = (ImageView) itemView.findViewById(R.id.game_cover);

		player = (TextView) itemView.findViewById(R.id.player);

		like_count = (TextView) itemView.findViewById(R.id.like_count);
		like_button = (ImageView) itemView.findViewById(R.id.like_button);

		comment_button = (ImageView) itemView.findViewById(R.id.comment_button);
		comment_count = (TextView) itemView.findViewById(R.id.comment_count);

		action = (TextView) itemView.findViewById(R.id.action);

		colored_header_type = (LinearLayout) itemView.findViewById(R.id.colored_header_type);
		type_icon = (ImageView) itemView.findViewById(R.id.type_icon);

	}
}
