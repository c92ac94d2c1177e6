/*
 * Holds a summary card row that shows its full layout and hides the last-item one, and collects
 * its three game image views into a list.
 */
package evlebex.com.br.gogame.ui.view.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

import java.util.ArrayList;
import java.util.List;

public class SummaryViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout fulllayout, lastlayout;
    List<ImageView> images_list;
    TextView count;
    ImageView console_avatar;
    ImageView game_image_1, game_image_2, game_image_3;


    public SummaryViewHolder(View itemView) {
        super(itemView);
        lastlayout = itemView.findViewById(R.id.lastlayout);
        fulllayout = itemView.findViewById(R.id.fulllayout);
        images_list = new ArrayList<>();
        count = itemView.findViewById(R.id.count);
        console_avatar = itemView.findViewById(R.id.console_avatar);
        game_image_1 = itemView.findViewById(R.id.game_image_1);
        game_image_2 = itemView.findViewById(R.id.game_image_2);
        game_image_3 = itemView.findViewById(R.id.game_image_3);

        // The list keeps the images in slot order 1, 2, 3, so index 0 is game_image_1 for callers
        // that fill the images by index.
        images_list.add(game_image_1);
        images_list.add(game_image_2);
        images_list.add(game_image_3);

        // Visibility is set once, when the holder is built, not on each bind.
        lastlayout.setVisibility(View.GONE);
        fulllayout.setVisibility(View.VISIBLE);


    }
}
