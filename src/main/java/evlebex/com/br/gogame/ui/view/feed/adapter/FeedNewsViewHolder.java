/*
 * Holds a single ViewPager, found by the news id, for a feed row whose content pages horizontally.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;

public class FeedNewsViewHolder extends BaseViewHolder {

    public ViewPager view;

    public FeedNewsViewHolder(View itemView) {
        super(itemView);

        view = itemView.findViewById(R.id.news);
    }
}
