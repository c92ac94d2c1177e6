/*
 * Holder for a section header row, keeping the single TextView that shows the header text.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView section;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        section = (TextView) itemView.findViewById(R.id.section);
    }
}
