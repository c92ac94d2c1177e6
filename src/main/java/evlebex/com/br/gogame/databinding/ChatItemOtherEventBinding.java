/*
 * Binds the chat_item_other_event layout, whose root is a RelativeLayout, to nine child views
 * found by ID: TextViews, an ImageView, two LinearLayouts and a RoundedImageView. inflate inflates
 * the layout and passes the root to bind, while bind can also wrap a view inflated elsewhere. bind
 * looks up the IDs in a fixed order and throws with the resource name of the first one it cannot
 * find, so a returned binding has no null fields. Several IDs, such as attach, message, status and
 * edit_nickname, also appear in other chat layouts. Each binding resolves them only inside its own
 * root, so they do not clash.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ChatItemOtherEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView editNickname;

  /**
   * Named after its ID, R.id.linearLayout, and found by lookup like the other children, not taken
   * from the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  /**
   * Cast to the app's RoundedImageView in bind, so the view under R.id.profile must be of that
   * class.
   */
  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final LinearLayout userContainer;

  private ChatItemOtherEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attach,
      @NonNull TextView day, @NonNull TextView editNickname, @NonNull LinearLayout linearLayout,
      @NonNull TextView message, @NonNull RoundedImageView profile, @NonNull TextView status,
      @NonNull TextView timestamp, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.attach = attach;
    this.day = day;
    this.editNickname = editNickname;
    this.linearLayout = linearLayout;
    this.message = message;
    this.profile = profile;
    this.status = status;
    this.timestamp = timestamp;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOtherEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that this layout's root comes back with
    // layout params that fit the parent; the explicit add below attaches it.
    View root = inflater.inflate(R.layout.chat_item_other_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOtherEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This search covers only this layout's tree, so a view with the same ID in another layout
      // on screen is never matched.
      id = R.id.attach;
      ImageView attach = (ImageView) rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = (TextView) rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.profile;
      // A view of another class under this ID fails with a ClassCastException, not with the
      // missing-view error below.
      RoundedImageView profile = (RoundedImageView) rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = (LinearLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all nine lookups have
      // succeeded.
      return new ChatItemOtherEventBinding((RelativeLayout) rootView, attach, day, editNickname,
          linearLayout, message, profile, status, timestamp, userContainer);
    }
    // For example, if every lookup before timestamp succeeds and timestamp is missing, id holds
    // R.id.timestamp, and user_container is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
