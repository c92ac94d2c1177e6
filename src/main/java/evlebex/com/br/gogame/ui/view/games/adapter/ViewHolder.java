/*
 * Holder for a game card that looks up the card's views once, so binding code can use the fields
 * directly.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ImageView simpleDraweeView;
    public ImageView console_sticky;
    public TextView  console;
    public TextView  title;
    public CheckBox checkBox;
    public View      view3;
    public ImageView background;
    public LinearLayout contentview;

    public ViewHolder(View itemView) {
        super(itemView);
        view3 = itemView.findViewById(R.id.view3);
        checkBox = (CheckBox) itemView.findViewById(R.id.check);
        // The game title goes into the view with id edit_nickname.
        title = (TextView) itemView.findViewById(R.id.edit_nickname);
        // The cover image comes from the view with id cover; the adapter loads it with Picasso or
        // sets a placeholder.
        simpleDraweeView = (ImageView) itemView.findViewById(R.id.cover);
        console = (TextView) itemView.findViewById(R.id.console);
        contentview = (LinearLayout) itemView.findViewById(R.id.container);
        console_sticky = (ImageView) itemView.findViewById(R.id.console_sticky);
    }
}
