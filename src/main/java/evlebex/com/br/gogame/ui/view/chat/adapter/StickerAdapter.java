/*
 * Shows stickers in a grid of image items; tapping one passes its Sticker to the ChatView's
 * sendSticker. The list is held by reference, and each bind sets the sticker's drawable and a new
 * click listener on the recycled image view.
 */
package evlebex.com.br.gogame.ui.view.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Sticker;
import evlebex.com.br.gogame.presenter.chat.ChatView;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    private List<Sticker> list;
    private Context context;
    /**
     * The chat screen that receives chosen stickers; it is distinct from the View objects used in
     * inflation and clicks.
     */
    private ChatView view;

    public StickerAdapter(List<Sticker> list, Context context, ChatView view){
        this.list = list;
        this.context = context;
        this.view = view;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.emoji_grid_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.emoji_image);
        }

        public void bind(Sticker sticker){
            imageview.setImageDrawable(sticker.getImage());
            // Here view is the adapter's ChatView field; the tapped image is view1, which the
            // listener ignores.
            imageview.setOnClickListener(view1 -> view.sendSticker(sticker));
        }
    }
}
