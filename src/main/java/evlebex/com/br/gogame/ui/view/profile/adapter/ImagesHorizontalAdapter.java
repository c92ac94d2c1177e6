/*
 * Shows a horizontal strip of either profile pictures or backgrounds, chosen by mode, from a
 * ProfileImageList copied when the adapter is built. With upload enabled, a placeholder entry
 * named "User_Upload" goes first in the profile list. Tapping it opens a gallery/camera chooser,
 * while tapping any other entry passes that entry and the mode to
 * BackgroundAvatarActivity.itemReceived. The holder bound at adapter position 1 is kept in
 * toLoading so startLoading and stopLoading can show and hide its progress bar. stopLoading(true)
 * also reports the entry at index 1 as the new profile picture.
 */
package evlebex.com.br.gogame.ui.view.profile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Pic;
import evlebex.com.br.gogame.data.models.PicContainer;
import evlebex.com.br.gogame.data.models.ProfileImageList;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.profile.BackgroundAvatarActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagesHorizontalAdapter extends RecyclerView.Adapter<ImagesHorizontalAdapter.ImageHorizontalViewHolder> {


    private List<Pic> bgList, profilePicList;
    private Context context;
    private int mode;
    /**
     * Mode values; any mode other than PROFILE behaves as BG in getItemCount and onBindViewHolder.
     */
    public static final int BG = 97, PROFILE = 98;
    private boolean upload = false;
    private Activity activity;
    /**
     * The holder currently bound at adapter position 1, or null; its progress bar is the one shown
     * while loading.
     */
    private ImageHorizontalViewHolder toLoading;

    public ImagesHorizontalAdapter(int mode, ProfileImageList profileImageList, Activity context, boolean upload) {
        this.context = context;
        this.activity = context;
        this.upload = upload;
        this.mode = mode;
        // Both lists are new copies, so adding the upload entry leaves the ProfileImageList's own
        // lists unchanged.
        bgList = new ArrayList<>();
        profilePicList = new ArrayList<>();
        bgList.addAll(profileImageList.getBgs());
        profilePicList.addAll(profileImageList.getPics());
        if (upload) {

            Pic uploadPic = new Pic();
            uploadPic.setId(GoGameApp.getInstance().getCurrentUser().getId());
            uploadPic.setName("User_Upload");
            uploadPic.setImage_url("http://res.cloudinary.com/sinergia/image/upload/v1496427725/users/img_avatar_default.png");
            // Inserting at index 0 shifts the pictures from getPics by one, so the first of them
            // sits at index 1, the index that stopLoading and toLoading use.
            profilePicList.add(0, uploadPic);
        }

    }


    public void stopLoading(boolean is_upload) {
        notifyDataSetChanged();
        if (is_upload) {

            // Throws IndexOutOfBoundsException when the profile list has fewer than two entries.
            Pic uploadedPic = profilePicList.get(1);
            BackgroundAvatarActivity.itemReceived(new PicContainer(PROFILE, uploadedPic));
        }
        if (toLoading != null)
            toLoading.progress.setVisibility(View.GONE);
    }

    public void startLoading() {
        if (toLoading != null)
            toLoading.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        if (mode == PROFILE)
            return profilePicList.size();
        else return bgList.size();
    }

    public List<Pic> getBgList() {
        return bgList;
    }

    @Override
    public void onBindViewHolder(final ImageHorizontalViewHolder holder, int position) {

        final Pic pic;
        if (mode == PROFILE) {
            holder.avatar.setVisibility(View.VISIBLE);
            pic = profilePicList.get(position);
            // NO_CACHE and NO_STORE make Picasso neither read nor write its memory cache, so a
            // picture replaced under the same URL is fetched again.
            Picasso.get()
                    .load(pic.getImage_url())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.avatar);

        } else {
            holder.bg.setVisibility(View.VISIBLE);
            pic = bgList.get(position);
            Picasso.get()
                    .load(pic.getImage_url())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.bg);
        }

        // The upload placeholder is recognised by its name, not by its position.
        if (pic.getName().equals("User_Upload")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(activity);
                }
            });

        } else {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions from itemReceived are printed and swallowed, so a failed hand-off
                    // does not crash the tap.
                    try {
                        BackgroundAvatarActivity.itemReceived(new PicContainer(mode, pic));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Tracks which holder sits at position 1. When a tracked holder is recycled and rebound
        // elsewhere, tracking is dropped and its spinner hidden, so the indicator does not appear
        // on another picture.
        if (holder.getAdapterPosition() == 1) {

            toLoading = holder;
        } else if (toLoading == holder) {
            toLoading = null;
            holder.progress.setVisibility(View.GONE);
        }
    }


    private void showDialog(final Activity activity) {

        CharSequence title = activity.getString(R.string.photo_select);
        CharSequence[] items = {activity.getString(R.string.gallery), activity.getString(R.string.camera)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 (gallery) passes true to uploadImage and item 1 (camera) passes false.
                if (which == 0) {

                    GoGameApp.getInstance().uploadImage(activity, true);
                } else if (which == 1) {
                    GoGameApp.getInstance().uploadImage(activity, false);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public ImageHorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item,
                parent, false);
        view.setTag(viewType);
        return new ImageHorizontalViewHolder(view, context);

    }

    /**
     * Only stores the flag; the upload entry is added in the constructor alone, so calling this
     * later neither adds nor removes it.
     */
    public void withUploadOption(boolean upload) {
        this.upload = upload;
    }

    static class ImageHorizontalViewHolder extends RecyclerView.ViewHolder {
        protected ImageView avatar, bg;
        protected ProgressBar progress;

        ImageHorizontalViewHolder(View itemView, final Context context) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            bg = itemView.findViewById(R.id.bg);
            progress = itemView.findViewById(R.id.progress);

        }
    }
}
