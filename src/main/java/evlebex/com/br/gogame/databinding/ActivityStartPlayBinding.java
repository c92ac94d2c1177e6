/*
 * Binds the start-play layout: a ScrollView with cover images, labels, containers, a post button,
 * three toggle buttons and an included toolbar. bind looks up fifteen children in alphabetical
 * order of id and stops at the first one that is absent. The included toolbar is found as a plain
 * View and wrapped by ToolbarBinding.bind before the lookups continue. The binding holds that
 * nested ToolbarBinding rather than the raw view, so toolbar children are reached through
 * includeToolbar.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ActivityStartPlayBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView coverGame;

  @NonNull
  public final ImageView coverPlatform;

  @NonNull
  public final ConstraintLayout gameContainer;

  /**
   * A nested binding for the included toolbar, not a view; its root and children come from
   * ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView labelChooseGame;

  @NonNull
  public final TextView labelChoosePlatform;

  @NonNull
  public final TextView labelChooseStatus;

  @NonNull
  public final TextView labelGame;

  @NonNull
  public final TextView labelPlatform;

  @NonNull
  public final ConstraintLayout platformContainer;

  @NonNull
  public final Button postStatus;

  @NonNull
  public final ConstraintLayout selectStatus;

  @NonNull
  public final AppCompatToggleButton toggleAlreadyPlaying;

  @NonNull
  public final AppCompatToggleButton toggleAvailableToPlay;

  @NonNull
  public final AppCompatToggleButton toggleUnavailable;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view. Argument order follows the field list.
   */
  private ActivityStartPlayBinding(@NonNull ScrollView rootView, @NonNull ImageView coverGame,
      @NonNull ImageView coverPlatform, @NonNull ConstraintLayout gameContainer,
      @NonNull ToolbarBinding includeToolbar, @NonNull TextView labelChooseGame,
      @NonNull TextView labelChoosePlatform, @NonNull TextView labelChooseStatus,
      @NonNull TextView labelGame, @NonNull TextView labelPlatform,
      @NonNull ConstraintLayout platformContainer, @NonNull Button postStatus,
      @NonNull ConstraintLayout selectStatus, @NonNull AppCompatToggleButton toggleAlreadyPlaying,
      @NonNull AppCompatToggleButton toggleAvailableToPlay,
      @NonNull AppCompatToggleButton toggleUnavailable) {
    // Only stores references; no listener or state is set on any view.
    this.rootView = rootView;
    this.coverGame = coverGame;
    this.coverPlatform = coverPlatform;
    this.gameContainer = gameContainer;
    this.includeToolbar = includeToolbar;
    this.labelChooseGame = labelChooseGame;
    this.labelChoosePlatform = labelChoosePlatform;
    this.labelChooseStatus = labelChooseStatus;
    this.labelGame = labelGame;
    this.labelPlatform = labelPlatform;
    this.platformContainer = platformContainer;
    this.postStatus = postStatus;
    this.selectStatus = selectStatus;
    this.toggleAlreadyPlaying = toggleAlreadyPlaying;
    this.toggleAvailableToPlay = toggleAvailableToPlay;
    this.toggleUnavailable = toggleUnavailable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment happens below, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.activity_start_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover_game;
      ImageView coverGame = rootView.findViewById(id);
      if (coverGame == null) {
        break missingId;
      }

      id = R.id.cover_platform;
      ImageView coverPlatform = rootView.findViewById(id);
      if (coverPlatform == null) {
        break missingId;
      }

      id = R.id.game_container;
      ConstraintLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View; ToolbarBinding.bind handles its expected type and children.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ToolbarBinding.bind throws escapes before
      // the later ids are checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.label_choose_game;
      TextView labelChooseGame = rootView.findViewById(id);
      if (labelChooseGame == null) {
        break missingId;
      }

      id = R.id.label_choose_platform;
      TextView labelChoosePlatform = rootView.findViewById(id);
      if (labelChoosePlatform == null) {
        break missingId;
      }

      id = R.id.label_choose_status;
      TextView labelChooseStatus = rootView.findViewById(id);
      if (labelChooseStatus == null) {
        break missingId;
      }

      id = R.id.label_game;
      TextView labelGame = rootView.findViewById(id);
      if (labelGame == null) {
        break missingId;
      }

      id = R.id.label_platform;
      TextView labelPlatform = rootView.findViewById(id);
      if (labelPlatform == null) {
        break missingId;
      }

      id = R.id.platform_container;
      ConstraintLayout platformContainer = rootView.findViewById(id);
      if (platformContainer == null) {
        break missingId;
      }

      id = R.id.post_status;
      Button postStatus = rootView.findViewById(id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.select_status;
      ConstraintLayout selectStatus = rootView.findViewById(id);
      if (selectStatus == null) {
        break missingId;
      }

      // The three toggles are looked up independently; nothing here links their checked states.
      id = R.id.toggle_already_playing;
      AppCompatToggleButton toggleAlreadyPlaying = rootView.findViewById(id);
      if (toggleAlreadyPlaying == null) {
        break missingId;
      }

      id = R.id.toggle_available_to_play;
      AppCompatToggleButton toggleAvailableToPlay = rootView.findViewById(id);
      if (toggleAvailableToPlay == null) {
        break missingId;
      }

      id = R.id.toggle_unavailable;
      AppCompatToggleButton toggleUnavailable = rootView.findViewById(id);
      if (toggleUnavailable == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a ScrollView.
      return new ActivityStartPlayBinding((ScrollView) rootView, coverGame, coverPlatform,
          gameContainer, binding_includeToolbar, labelChooseGame, labelChoosePlatform,
          labelChooseStatus, labelGame, labelPlatform, platformContainer, postStatus, selectStatus,
          toggleAlreadyPlaying, toggleAvailableToPlay, toggleUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with cover_game found but cover_platform absent, id holds R.id.cover_platform.
    // The message is then the fixed prefix followed by that id's resource name ending in
    // id/cover_platform.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
