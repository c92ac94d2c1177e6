/*
 * Holds a list row for a native ad, exposing the RelativeLayout found under id container.
 */
package evlebex.com.br.gogame.ui.view.ad;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class NativeAdsViewHolder extends RecyclerView.ViewHolder{

    public RelativeLayout container;

    public NativeAdsViewHolder(View itemView) {
        super(itemView);

        container = (RelativeLayout) itemView.findViewById(R.id.container);

    }
}
