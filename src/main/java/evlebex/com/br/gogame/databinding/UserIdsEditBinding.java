/*
 * Gives typed, non-null access to the views of the user_ids_edit layout, whose root is a
 * RelativeLayout holding a ScrollView and a set of TextInputEditText fields. A caller either
 * inflates the layout through an inflate method or passes an existing root to bind. Both paths end
 * in bind, which looks up every view by id and hands them to the private constructor. A layout
 * lacking any required id makes bind throw rather than return a partly filled object.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * layout's type.
 */
public final class UserIdsEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText android;

  @NonNull
  public final TextInputEditText battlenet;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextInputEditText ios;

  @NonNull
  public final TextInputEditText live;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child; changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout mainCoordinator;

  @NonNull
  public final TextInputEditText nitendo;

  @NonNull
  public final TextInputEditText origin;

  @NonNull
  public final TextInputEditText psn;

  @NonNull
  public final TextInputEditText steam;

  @NonNull
  public final TextInputEditText twitch;

  @NonNull
  public final TextInputEditText uplay;

  @NonNull
  public final TextInputEditText youtube;

  private UserIdsEditBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText android,
      @NonNull TextInputEditText battlenet, @NonNull ScrollView container,
      @NonNull TextInputEditText ios, @NonNull TextInputEditText live,
      @NonNull RelativeLayout mainCoordinator, @NonNull TextInputEditText nitendo,
      @NonNull TextInputEditText origin, @NonNull TextInputEditText psn,
      @NonNull TextInputEditText steam, @NonNull TextInputEditText twitch,
      @NonNull TextInputEditText uplay, @NonNull TextInputEditText youtube) {
    this.rootView = rootView;
    this.android = android;
    this.battlenet = battlenet;
    this.container = container;
    this.ios = ios;
    this.live = live;
    this.mainCoordinator = mainCoordinator;
    this.nitendo = nitendo;
    this.origin = origin;
    this.psn = psn;
    this.steam = steam;
    this.twitch = twitch;
    this.uplay = uplay;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIdsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIdsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params for the root. If LayoutInflater
    // attached the root itself, it would return the parent, but bind needs the layout's own root.
    // Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.user_ids_edit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIdsEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. id is set before each
    // findViewById, so after a break it still holds the id of the view that was not found. For
    // example, if android, battlenet and container are found but ios is not, id equals R.id.ios
    // when control leaves the block.
    missingId:
    {
      id = R.id.android;
      TextInputEditText android = rootView.findViewById(R.id.android);
      if (android == null) {
        break missingId;
      }

      id = R.id.battlenet;
      TextInputEditText battlenet = rootView.findViewById(R.id.battlenet);
      if (battlenet == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.ios;
      TextInputEditText ios = rootView.findViewById(R.id.ios);
      if (ios == null) {
        break missingId;
      }

      id = R.id.live;
      TextInputEditText live = rootView.findViewById(R.id.live);
      if (live == null) {
        break missingId;
      }

      // The root is taken as mainCoordinator directly. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-id error.
      RelativeLayout mainCoordinator = (RelativeLayout) rootView;

      id = R.id.nitendo;
      TextInputEditText nitendo = rootView.findViewById(R.id.nitendo);
      if (nitendo == null) {
        break missingId;
      }

      id = R.id.origin;
      TextInputEditText origin = rootView.findViewById(R.id.origin);
      if (origin == null) {
        break missingId;
      }

      id = R.id.psn;
      TextInputEditText psn = rootView.findViewById(R.id.psn);
      if (psn == null) {
        break missingId;
      }

      id = R.id.steam;
      TextInputEditText steam = rootView.findViewById(R.id.steam);
      if (steam == null) {
        break missingId;
      }

      id = R.id.twitch;
      TextInputEditText twitch = rootView.findViewById(R.id.twitch);
      if (twitch == null) {
        break missingId;
      }

      id = R.id.uplay;
      TextInputEditText uplay = rootView.findViewById(R.id.uplay);
      if (uplay == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextInputEditText youtube = rootView.findViewById(R.id.youtube);
      if (youtube == null) {
        break missingId;
      }

      return new UserIdsEditBinding((RelativeLayout) rootView, android, battlenet, container, ios,
          live, mainCoordinator, nitendo, origin, psn, steam, twitch, uplay, youtube);
    }
    // Only the first absent id is reported, since lookups stop at the first break. getResourceName
    // turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
