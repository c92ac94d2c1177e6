/*
 * Holds the views of one friend row, found once by id so the row can be bound without further
 * lookups. The fields are public so adapters in this package can set them directly. Both profile
 * and avatar are looked up from R.id.avatar, so they point to the same RoundedImageView.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class FriendsViewHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public TextView nick;
    public RoundedImageView avatar;
    public TextView follow;
    public TextView following;
    public CheckBox checkBox;
    public SwitchCompat switchSelect;
    public RoundedImageView profile;
    public ImageView verified;

    public FriendsViewHolder(View v) {
        super(v);
        // findViewById returns null for any id the inflated layout lacks, so a layout may leave
        // out the check box, switch or follow views.
        checkBox = (CheckBox) v.findViewById(R.id.check);
        follow = (TextView) v.findViewById(R.id.follow);
        following = (TextView) v.findViewById(R.id.following);
        switchSelect = (SwitchCompat) v.findViewById(R.id.switchSelected);
        name = (TextView) v.findViewById(R.id.name);
        nick = (TextView) v.findViewById(R.id.edit_nickname);
        profile = (RoundedImageView) v.findViewById(R.id.avatar);
        verified = (ImageView) v.findViewById(R.id.verified);
        avatar = (RoundedImageView) v.findViewById(R.id.avatar);
    }
}
