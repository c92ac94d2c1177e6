/*
 * Shows a horizontal list of consoles as text chips and reports taps through the default EventBus.
 * Each row binds one Console from consoleList. The chip background marks owned consoles first,
 * then the console whose id matches consoleId, and the matching console's name is set in bold. A
 * tap stores the tapped console's id in consoleId and, while clicks are enabled, posts that
 * Console object. The new highlight appears only after the rows are rebound, for example through
 * reload().
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsolesHorizontalAdapter extends RecyclerView.Adapter<ConsolesHorizontalAdapter.ConsolesHorizontalViewHolder> {

    /**
     * Used only in bind to resolve the chip background drawables.
     */
    private final Context context;
    private List<Console> consoleList;
    /**
     * Id of the highlighted console, compared with String.equals against each bound console's id;
     * it is also overwritten by every tap.
     */
    private String consoleId = "";
    /**
     * Gates only the EventBus post in onClick; the consoleId update happens either way.
     */
    private boolean clicks = true;
    private List<Console> consolesAdded = new ArrayList<>();

    /**
     * The id of console wins over consoleId when console is not null. The colorRes argument is
     * never read.
     */
    public ConsolesHorizontalAdapter(List<Console> consoleList, Context context, Console console, String consoleId, int colorRes) {
        this.consoleList = consoleList;
        this.context = context;
        if (console == null)
            this.consoleId = consoleId;
        else
            this.consoleId = console.getId();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (consoleList != null) {
            return consoleList.size();
        }

        return 0;
    }

    public void setConsoles(List<Console> consolesAdded) {
        this.consolesAdded = consolesAdded;
        notifyDataSetChanged();

    }

    /**
     * Rebinds every row, so a consoleId changed by a tap shows up as the bold, highlighted chip.
     */
    public void reload() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ConsolesHorizontalViewHolder consoleViewHolder, int position) {
        consoleViewHolder.bind(consoleList.get(position));

    }

    @Override
    public ConsolesHorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.console_horizontal_simple_big_v2, viewGroup, false);
        // The view type is always 0 here, since getItemViewType is not overridden.
        view.setTag(viewType);
        return new ConsolesHorizontalViewHolder(view);
    }

    public void disableClicks() {
        clicks = false;
    }

    public void enableClicks() {
        clicks = true;
    }

    public class ConsolesHorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView consoleName;
        private Console console;


        public ConsolesHorizontalViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            consoleName = itemView.findViewById(R.id.console_item);
        }


        /**
         * Background precedence: owned beats selected. An owned console that is also the selected
         * one gets the plain red background, but it is still bold because the typeface check runs
         * on its own.
         */
        public void bind(Console console) {
            this.console = console;
            consoleName.setText(console.getName());

            if (console.isOwned()) {
                consoleName.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.rounded_shape_trans_adapter_red));
            } else if (console.getId().equals(consoleId)) {
                consoleName.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.rounded_shape_trans_adapter_corner_red));
            } else {
                consoleName.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.rounded_shape_trans_adapter));
            }

            if (console.getId().equals(consoleId)) {
                consoleName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                consoleName.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void onClick(View view) {

            // Set before the clicks check, so a tap while clicks are disabled still moves the
            // selection, even though nothing is posted.
            consoleId = console.getId();


            if (clicks) {

                EventBus.getDefault().post(console);
            }
        }
    }


}
