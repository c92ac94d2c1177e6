/*
 * Shows a list of Console options as rows with a title and keeps one of them as the current
 * selection. The selection is marked in the Console model through setCheck and shown with a white
 * title, while deselected rows get the accent colour. The first row ever bound becomes the initial
 * selection, and later clicks move it through the shared selectedHolder and selectedConsole
 * fields. Each click posts the clicked Console on the default EventBus so that subscribers
 * elsewhere receive the choice.
 */
package evlebex.com.br.gogame.ui.view.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConnectOptionsdapter extends RecyclerView.Adapter<ConnectOptionsdapter.ConnectOptionViewHolder> {
    private List<Console> consoleList;
    /**
     * Holders indexed by adapter position, filled in as rows are bound.
     */
    private List<ConnectOptionViewHolder> consoleViewHolderList;
    private Context context;
    /**
     * Current selection shared by every row's click listener; it stays null until the first bind
     * picks one.
     */
    private ConnectOptionViewHolder selectedHolder;
    private Console selectedConsole;
    /**
     * Holds only the item of the most recent bind; each call to onBindViewHolder overwrites it.
     */
    private Console consoleItem;

    public ConnectOptionsdapter(ArrayList<Console> consoleList, Activity context) {
        this.consoleList = consoleList;
        this.context = context;
        consoleViewHolderList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        if (consoleList != null) {
            return consoleList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ConnectOptionViewHolder holder, int index) {
        final int i = holder.getAdapterPosition(); //Position in the list the object.

        consoleItem = consoleList.get(i); //ItemObject in posicion i

        holder.title.setText(consoleItem.getLabel());

        // Only the first bind sees selectedHolder as null, so whichever row is bound first gets
        // checked and coloured white.
        if (selectedHolder == null) {
            selectedHolder = holder;
            selectedConsole = consoleList.get(i);
            consoleItem.setCheck(true);

            selectedHolder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks and recolours the previous selection before the selection moves to this
                // row.
                if (selectedHolder != null) {
                    selectedConsole.setCheck(false);

                    selectedHolder.title.setTextColor(ContextCompat.getColor(context, R.color.accent));
                }
                selectedHolder = holder;
                selectedConsole = consoleList.get(i);

                // When the clicked row is already the selection, its check was just set to false
                // above, so this branch checks it again and it stays selected. A different row
                // whose model was already checked is toggled off instead.
                if (selectedConsole.isCheck()) {
                    selectedConsole.setCheck(false);

                    selectedHolder.title.setTextColor(ContextCompat.getColor(context, R.color.accent));
                } else {
                    selectedConsole.setCheck(true);

                    selectedHolder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
                }

                // Posted whatever check state the item ends in.
                EventBus.getDefault().post(consoleList.get(i));
            }
        });

        // Stores the holder at position i, replacing any holder bound there before.
        while (consoleViewHolderList.size() <= i) {
            consoleViewHolderList.add(null);
        }
        consoleViewHolderList.set(i, holder);
    }

    @Override
    public ConnectOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_connect_options, viewGroup, false);
        view.setTag(viewType);

        // ctx is passed through, but the holder constructor only uses the view.
        return new ConnectOptionViewHolder(view, context);
    }

    static class ConnectOptionViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        ConnectOptionViewHolder(View view, Context ctx) {
            super(view);

            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }
}
