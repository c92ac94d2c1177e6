/*
 * Binds the friend_card_layout_2 layout and holds its RelativeLayout root plus nine child views as
 * final fields: the rounded avatar image, a CheckBox, a ConstraintLayout, four TextViews, a
 * SwitchCompat and an ImageView. The inflate overloads inflate the layout unattached, optionally
 * add it to the given parent, and delegate to bind. bind looks up all nine views by ID in a fixed
 * order and either builds the binding or throws for the first ID not found, so a layout lacking
 * any one of them cannot be bound.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FriendCardLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat switchSelected;

  @NonNull
  public final ImageView verified;

  private FriendCardLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull CheckBox check, @NonNull ConstraintLayout cover,
      @NonNull TextView editNickname, @NonNull TextView follow, @NonNull TextView following,
      @NonNull TextView name, @NonNull SwitchCompat switchSelected, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.check = check;
    this.cover = cover;
    this.editNickname = editNickname;
    this.follow = follow;
    this.following = following;
    this.name = name;
    this.switchSelected = switchSelected;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendCardLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendCardLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.friend_card_layout_2, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendCardLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes the searched ID to id before the lookup. A null result breaks out with id
    // naming that view, and later views are not looked up.
    missingId: {
      id = R.id.avatar;
      // The view must be the app's RoundedImageView type for this assignment to hold.
      RoundedImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      ConstraintLayout cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(R.id.edit_nickname);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(R.id.follow);
      if (follow == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = rootView.findViewById(R.id.following);
      if (following == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.switchSelected;
      SwitchCompat switchSelected = rootView.findViewById(R.id.switchSelected);
      if (switchSelected == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = rootView.findViewById(R.id.verified);
      if (verified == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FriendCardLayout2Binding((RelativeLayout) rootView, avatar, check, cover,
          editNickname, follow, following, name, switchSelected, verified);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
