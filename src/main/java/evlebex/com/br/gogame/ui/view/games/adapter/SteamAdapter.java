/*
 * Adapter that shows SteamOption entries as cards with a title, description, icon and action
 * button whose click listener comes from the option. The enabled flag dims the texts and button
 * when false. Each position plays a scale-in animation from the card's centre the first time it is
 * bound, with a random duration.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.SteamOption;

import java.util.ArrayList;
import java.util.Random;

public class SteamAdapter extends RecyclerView.Adapter<SteamAdapter.SteamAdapterHolder> {
    ArrayList<SteamOption> options;
    private boolean enabled;
    /**
     * Highest position already animated; positions at or below it are not animated again, so
     * scrolling back does not replay.
     */
    private int lastPosition = -1;

    public SteamAdapter(ArrayList<SteamOption> options, boolean enabled){
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public SteamAdapter.SteamAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.steam_item_2, parent, false);
        return new SteamAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(SteamAdapter.SteamAdapterHolder holder, int position) {
        // The option is looked up by the holder's adapter position, not by the position argument.
        SteamOption steamOption = options.get(holder.getAdapterPosition());
        holder.action.setText(steamOption.getTitle());
        holder.desc.setText(steamOption.getDesc());
        holder.doAction.setText(steamOption.getButtonText());

        Picasso.get().load(steamOption.getIcon())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.icon);

        // The button runs the option's own listener, and it stays set even when the adapter is
        // disabled; only the alpha changes.
        holder.doAction.setOnClickListener(steamOption.getListener());

        if(enabled) {
            holder.action.setAlpha(1f);
            holder.desc.setAlpha(1f);
            holder.doAction.setAlpha(1f);

        } else {
            // When disabled, title, description and button are drawn at 40% opacity.
            holder.action.setAlpha(0.4f);
            holder.desc.setAlpha(0.4f);
            holder.doAction.setAlpha(0.4f);
        }

        if (position > lastPosition) {
            // Scales both axes from 0 to 1 with the pivot at half width and half height of the
            // view, so the card grows from its centre.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            holder.itemView.startAnimation(anim);
            lastPosition = position;
        }

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class SteamAdapterHolder extends RecyclerView.ViewHolder {
        public TextView action;
        public TextView desc;
        public ImageView icon;
        public Button doAction;

        public SteamAdapterHolder(View view) {
            super(view);
            action = (TextView) itemView.findViewById(R.id.action);
            desc = (TextView) itemView.findViewById(R.id.desc);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            doAction = (Button) itemView.findViewById(R.id.doAction);
        }
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their opacity until they are
     * bound again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
