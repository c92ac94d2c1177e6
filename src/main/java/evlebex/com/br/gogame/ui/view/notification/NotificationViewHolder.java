/*
 * Holds a notification row's views, looked up once when the row is created so that binding the row
 * later reads fields instead of searching the view tree.
 */
package evlebex.com.br.gogame.ui.view.notification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView who, what;
    public RoundedImageView cover;
    public ImageView game_cover;
    public CheckBox check;
    public ImageView verified;

    /**
     * findViewById returns null for an id missing from the inflated layout, so that field stays
     * null rather than failing here.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        who = (TextView) itemView.findViewById(R.id.who);
        what = (TextView) itemView.findViewById(R.id.what);
        cover = (RoundedImageView) itemView.findViewById(R.id.cover);
        game_cover = (ImageView) itemView.findViewById(R.id.game_cover);
        check = (CheckBox) itemView.findViewById(R.id.check);
        verified = (ImageView) itemView.findViewById(R.id.verified);
    }
}
