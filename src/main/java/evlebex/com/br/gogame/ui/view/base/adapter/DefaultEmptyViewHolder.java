package evlebex.com.br.gogame.ui.view.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row a list shows in place of content it has none of (an empty state).
 */
public class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {

    public DefaultEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
