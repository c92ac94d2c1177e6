/*
 * Holds a card row that shows only its last-item layout: the constructor finds both layouts, hides
 * the full one and shows the last one, the reverse of SummaryViewHolder.
 */
package evlebex.com.br.gogame.ui.view.profile.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class AddMoreViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout fulllayout, lastlayout;


    public AddMoreViewHolder(View itemView) {
        super(itemView);
        fulllayout = itemView.findViewById(R.id.fulllayout);
        lastlayout = itemView.findViewById(R.id.lastlayout);
        fulllayout.setVisibility(View.GONE);
        lastlayout.setVisibility(View.VISIBLE);



    }
}
