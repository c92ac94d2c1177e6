/*
 * Binds the Steam console layout: a LinearLayout root with a header, a main card, a spinner, a
 * login button, a progress bar, text views, a user picture and a RecyclerView. Either inflate
 * overload creates the tree and forwards it to bind. bind checks eleven ids one after another and
 * builds the instance once all are present. A missing view ends the lookup at that id and raises a
 * NullPointerException carrying its resource name, so later ids are never tested.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ActivitySteamConsoleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Button login;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextView player;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rationale;

  @NonNull
  public final RecyclerView steamList;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * The lookup in bind throws ClassCastException if the view with this id is not a
   * RoundedImageView.
   */
  @NonNull
  public final RoundedImageView userPick;

  /**
   * Private, so only bind can create an instance, after checking every id. The parameter order
   * matches the field declarations.
   */
  private ActivitySteamConsoleBinding(@NonNull LinearLayout rootView, @NonNull Spinner action,
      @NonNull ImageView close, @NonNull RelativeLayout header, @NonNull Button login,
      @NonNull CardView mainCard, @NonNull TextView player, @NonNull ProgressBar progress,
      @NonNull TextView rationale, @NonNull RecyclerView steamList,
      @NonNull LinearLayout userContainer, @NonNull RoundedImageView userPick) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.header = header;
    this.login = login;
    this.mainCard = mainCard;
    this.player = player;
    this.progress = progress;
    this.rationale = rationale;
    this.steamList = steamList;
    this.userContainer = userContainer;
    this.userPick = userPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteamConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteamConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is set, the root is added
    // afterwards by addView.
    View root = inflater.inflate(R.layout.activity_steam_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteamConsoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      Spinner action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rationale;
      TextView rationale = rootView.findViewById(id);
      if (rationale == null) {
        break missingId;
      }

      // Unlike the other ids this one is camelCase, so it is read as R.id.steamList; renaming the
      // view in the layout changes this constant.
      id = R.id.steamList;
      RecyclerView steamList = rootView.findViewById(id);
      if (steamList == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_pick;
      RoundedImageView userPick = rootView.findViewById(id);
      if (userPick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ActivitySteamConsoleBinding((LinearLayout) rootView, action, close, header, login,
          mainCard, player, progress, rationale, steamList, userContainer, userPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to progress is found but rationale is absent, id is
    // R.id.rationale. The message then ends with its resource name ending in id/rationale.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
