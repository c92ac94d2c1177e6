/*
 * Shows consoles with checkboxes and tracks the chosen ones in the selected list. The construction
 * mode decides the behaviour. In filtering mode a tap makes one console the only choice and
 * reports it to a ChangedValues listener. In the other mode ticks are toggled freely and ticked
 * rows are coloured cyan. The no-argument constructor starts from the consoles the app instance
 * already holds, and syncUpdates writes the selection back to it.
 */
package evlebex.com.br.gogame.ui.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlatformsSelectAdapter
        extends RecyclerView.Adapter<PlatformsSelectAdapter.ViewHolder> {

    private List<Console> consoles;
    /**
     * Returned as-is by getSelected, so callers see the live selection, and any change they make
     * to it changes what the adapter draws.
     */
    private List<Console> selected;
    private ViewHolder lastSelect;
    private SearchActivity.ChangedValues listener;
    private boolean filtering;

    public PlatformsSelectAdapter(List<Console> consoles, boolean isFiltering, SearchActivity.ChangedValues listener) {
        this.consoles = consoles;
        this.listener = listener;
        this.filtering = isFiltering;
        selected = new ArrayList<>();
    }

    /**
     * Wraps the array in a new ArrayList because Arrays.asList returns a fixed-size view on which
     * add and remove would throw. consoles stays null and filtering false, so update must be
     * called before the list is displayed.
     */
    public PlatformsSelectAdapter() {
        selected = new ArrayList<>(Arrays.asList(GoGameApp.getInstance().getConsoles()));
    }

    /**
     * Keeps the passed list itself, so a deselection's setUserId(null) acts on the caller's
     * Console objects.
     */
    public void update(ArrayList<Console> consoleList) {
        consoles = consoleList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (filtering) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_console_item_filter, parent, false);
            return new ViewHolder(view);
        }
        view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_console_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Console console = consoles.get(position);
        // Removed before the resets below so that reusing a recycled holder does not trigger
        // toggleItemState for the old row.
        holder.select.setOnCheckedChangeListener(null);
        holder.content.setText(console.getName());
        holder.select.setChecked(false);

        if(filtering){
            if(selected.contains(consoles.get(position))){
                holder.select.setChecked(true);
                // Remembers the bound ticked row so a later pick in another row can untick it.
                lastSelect = holder;
            }
            // Replaces the selection, unticks the previous row, ticks this one and then notifies
            // the listener, so the listener sees the new single choice.
            View.OnClickListener clickListener = view -> {
                selected.clear();
                selected.add(0,console);
                if(lastSelect!= null){
                    lastSelect.select.setChecked(false);
                }
                holder.select.setChecked(true);
                lastSelect = holder;
                if(listener!= null){
                    listener.onValueChanged(console);
                }
            };
            holder.select.setOnClickListener(clickListener);

        }else {
            // Tapping the label toggles the checkbox, which then runs the checked-change listener
            // set below.
            holder.content.setOnClickListener(view -> holder.select.toggle());
            if (selected.contains(consoles.get(position))) {
                holder.select.setChecked(true);
                holder.content.setTextColor(
                        holder.content.getResources().getColor(R.color.cyan)
                );
            } else {
                holder.select.setChecked(false);
                holder.content.setTextColor(
                        holder.content.getResources().getColor(R.color.text_default)
                );
            }

            holder.select.setOnCheckedChangeListener((compoundButton, isSelected) -> {
                holder.select.setChecked(isSelected);
                // Uses the holder's current position because the bind-time position can be out of
                // date after the data changes.
                toggleItemState(holder.getAdapterPosition());
            });
        }
    }

    /**
     * If the console is already selected it is removed and its user id cleared; otherwise it is
     * added. A full redraw follows so checks and colours match.
     */
    private void toggleItemState(int adapterPosition) {

        if (containsSelected(adapterPosition)) {
            selected.remove(consoles.get(adapterPosition));
            consoles.get(adapterPosition).setUserId(null);
        } else {
            selected.add(consoles.get(adapterPosition));
        }
        notifyDataSetChanged();
    }

    public List<Console> getSelected() {
        return selected;
    }


    private boolean containsSelected(int position) {
        return selected.contains(consoles.get(position));
    }

    @Override
    public int getItemCount() {
        return consoles.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        CheckBox select;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            select = itemView.findViewById(R.id.check);
        }
    }

    /**
     * Hands the whole selection to the app instance. Ticking rows only changes the local list, so
     * this call is what stores the choice.
     */
    public void syncUpdates() {
        if (selected != null) {
            GoGameApp.getInstance().updConsoles(selected);
        }
    }

    /**
     * Empties the selection and redraws every row unticked without notifying the listener.
     */
    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
    }
}
