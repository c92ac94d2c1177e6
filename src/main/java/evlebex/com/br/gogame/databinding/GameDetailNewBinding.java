/*
 * Gives typed access to the game_detail_new screen: toolbar, cover image, title and summary texts,
 * several action text views, an all-players button, consoles and friends lists, a scrolling
 * content area, a loading progress bar and a YouTube thumbnail view. The CoordinatorLayout root is
 * returned by getRoot and also stored as rootLayout. bind resolves fifteen children by ID in one
 * sequence and throws a NullPointerException naming the first one it cannot find. Callers
 * therefore get either a binding with every field set or no binding at all.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;

import evlebex.com.br.gogame.R;

public final class GameDetailNewBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout rather than View, so getRoot can return the concrete type without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addGameAction;

  @NonNull
  public final Button allPlayers;

  @NonNull
  public final ImageView cleared;

  @NonNull
  public final RecyclerView consolesList;

  @NonNull
  public final TextView createEventAction;

  @NonNull
  public final ScrollView detailContent;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameSummary;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView otherPlayers;

  @NonNull
  public final ProgressBar pgLoading;

  /**
   * Points at the same object as rootView, not at a child; bind takes it from the root instead of
   * searching by ID.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView startedPlayingAction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Comes from the YouTube Android player library, but it is bound like the other views, so the
   * layout must contain a view with ID youtube of this type.
   */
  @NonNull
  public final YouTubeThumbnailView youtube;

  private GameDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addGameAction, @NonNull Button allPlayers, @NonNull ImageView cleared,
      @NonNull RecyclerView consolesList, @NonNull TextView createEventAction,
      @NonNull ScrollView detailContent, @NonNull RecyclerView friendsList,
      @NonNull ImageView gameCover, @NonNull TextView gameSummary, @NonNull TextView gameTitle,
      @NonNull TextView otherPlayers, @NonNull ProgressBar pgLoading,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView startedPlayingAction,
      @NonNull Toolbar toolbar, @NonNull YouTubeThumbnailView youtube) {
    this.rootView = rootView;
    this.addGameAction = addGameAction;
    this.allPlayers = allPlayers;
    this.cleared = cleared;
    this.consolesList = consolesList;
    this.createEventAction = createEventAction;
    this.detailContent = detailContent;
    this.friendsList = friendsList;
    this.gameCover = gameCover;
    this.gameSummary = gameSummary;
    this.gameTitle = gameTitle;
    this.otherPlayers = otherPlayers;
    this.pgLoading = pgLoading;
    this.rootLayout = rootLayout;
    this.startedPlayingAction = startedPlayingAction;
    this.toolbar = toolbar;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the tree. A supplied parent only
    // provides layout parameters, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.game_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailNewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Each lookup runs only if all earlier ones succeeded. For example, if only toolbar is
    // missing, the thirteen lookups before it succeed, youtube is never searched for, and the
    // message names toolbar.
    missingId: {
      id = R.id.add_game_action;
      TextView addGameAction = rootView.findViewById(id);
      if (addGameAction == null) {
        break missingId;
      }

      id = R.id.all_players;
      Button allPlayers = rootView.findViewById(id);
      if (allPlayers == null) {
        break missingId;
      }

      id = R.id.cleared;
      ImageView cleared = rootView.findViewById(id);
      if (cleared == null) {
        break missingId;
      }

      id = R.id.consoles_list;
      RecyclerView consolesList = rootView.findViewById(id);
      if (consolesList == null) {
        break missingId;
      }

      id = R.id.create_event_action;
      TextView createEventAction = rootView.findViewById(id);
      if (createEventAction == null) {
        break missingId;
      }

      id = R.id.detail_content;
      ScrollView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.friends_list;
      RecyclerView friendsList = rootView.findViewById(id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_summary;
      TextView gameSummary = rootView.findViewById(id);
      if (gameSummary == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.other_players;
      TextView otherPlayers = rootView.findViewById(id);
      if (otherPlayers == null) {
        break missingId;
      }

      id = R.id.pg_loading;
      ProgressBar pgLoading = rootView.findViewById(id);
      if (pgLoading == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so id keeps its last value and no null check
      // is needed. A root that is not a CoordinatorLayout throws ClassCastException here, after
      // twelve lookups have already run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.started_playing_action;
      TextView startedPlayingAction = rootView.findViewById(id);
      if (startedPlayingAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtube;
      YouTubeThumbnailView youtube = rootView.findViewById(id);
      if (youtube == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same object, so getRoot and rootLayout always
      // return the same view.
      return new GameDetailNewBinding((CoordinatorLayout) rootView, addGameAction, allPlayers,
          cleared, consolesList, createEventAction, detailContent, friendsList, gameCover,
          gameSummary, gameTitle, otherPlayers, pgLoading, rootLayout, startedPlayingAction, toolbar,
          youtube);
    }
    // getResourceName turns the integer ID into its full resource name, so the message reads as a
    // name such as one ending in id/toolbar rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
