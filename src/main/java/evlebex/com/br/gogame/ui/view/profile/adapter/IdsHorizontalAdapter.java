/*
 * Turns a list of Console entries into horizontal tiles that show each entry's label and icon, and
 * long-pressing a tile copies its label to the clipboard. onBindViewHolder reads the entry at the
 * holder's current adapter position and sets click handlers by entry name. When the shown user is
 * the signed-in user, it also styles the Steam tile's connect view by whether a Steam uid is
 * stored. copyToClipBoard is the shared copy path, used by the long-press handler and by the copy
 * button of showOpts' dialog.
 */
package evlebex.com.br.gogame.ui.view.profile.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.List;

public class IdsHorizontalAdapter extends RecyclerView.Adapter<IdsHorizontalAdapter.PlatHorizontalViewHolder> {

    /**
     * Entries to show; getItemCount treats null as an empty list.
     */
    private List<Console> platList;
    private Context context;
    /**
     * The profile owner, compared by id with the signed-in user to decide whether the connect
     * styling applies.
     */
    private User user;

    public IdsHorizontalAdapter(List<Console> platList, Context context, User user) {
        this.platList = platList;
        this.context = context;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return platList != null ? platList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PlatHorizontalViewHolder holder, int i) {

        // Reads the holder's adapter position instead of the passed index, so the entry matches
        // where the holder sits at bind time.
        int position = holder.getAdapterPosition();
        final Console console = platList.get(position);
        holder.platform_name.setText("" + console.getLabel());
        // The icon is stored as text holding a drawable resource id; Integer.parseInt throws
        // NumberFormatException if that text is not numeric.
        holder.plat.setImageDrawable(ContextCompat.getDrawable(context, Integer.parseInt(console.getIcon())));
        // The connect view is hidden first on every tile; the branches below change only its
        // background and text.
        holder.connect.setVisibility(View.GONE);

        // An entry named "edit" gets a click handler only, with no long-press copy.
        if (console.getName().equals("edit")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyToClipBoard(console.getLabel());
                    // Returning false leaves the long press unconsumed, so the view may still run
                    // its default long-press handling.
                    return false;
                }
            });

        }

        if (user.getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {

            if (console.getName().equals(AppPreference.STEAM)) {
                // A Steam uid that is null or empty (length below 1) counts as not connected and
                // gets the event background; any other value gets the rounded background and the
                // manage label.
                if (GoGameApp.getInstance().getCurrentUser().getSteam_uid() == null || (GoGameApp.getInstance().getCurrentUser().getSteam_uid() != null && GoGameApp.getInstance().getCurrentUser().getSteam_uid().length() < 1)) {
                    holder.connect.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_shape_event));
                    holder.connect.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_shape_event));

                } else {
                    holder.connect.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_shape));
                    holder.connect.setText(context.getString(R.string.manage));

                }
            }
        } else {
            holder.connect.setVisibility(View.GONE);
        }
    }


    private void showOpts(final Console console) {

        // Index 0 holds the copy button text and index 1 the cancel button text.
        CharSequence[] sequences = new CharSequence[2];

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogThemeUser);

        builder.setTitle("" + console.getLabel());
        sequences[0] = context.getString(R.string.copy);
        sequences[1] = context.getString(R.string.cancel);
        builder.setPositiveButton(sequences[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                copyToClipBoard(console.getLabel());


            }
        });

        builder.setNegativeButton(sequences[1], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    private void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled "ID", and the copied toast shows only when the clipboard service was
        // found.
        ClipData clip = ClipData.newPlainText("ID", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            if (clip != null)
                GoGameApp.getInstance().showCustomToast(context.getString(R.string.copied));
        }

    }

    @Override
    public PlatHorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_plataform_v2,
                parent, false);

        // The view type is stored as the view's tag. This adapter does not override
        // getItemViewType, so it is the default type.
        view.setTag(viewType);
        return new IdsHorizontalAdapter.PlatHorizontalViewHolder(view, context);
    }

    public static class PlatHorizontalViewHolder extends RecyclerView.ViewHolder {
        protected ImageView plat;
        protected TextView platform_name;
        public TextView connect;

        public PlatHorizontalViewHolder(View itemView, final Context context) {
            super(itemView);
            plat = itemView.findViewById(R.id.plat);
            platform_name = itemView.findViewById(R.id.platform_name);
            connect = itemView.findViewById(R.id.platform_login);

        }
    }
}
