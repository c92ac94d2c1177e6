/*
 * Binds the game_summary_card tree, whose root is a CardView, to eight required children: a
 * console avatar image, a count text view, three game images, the RelativeLayouts fulllayout and
 * lastlayout, and the FrameLayout view2. Both inflate overloads build the tree and delegate to
 * bind. bind looks up each child in a fixed order and stops at the first absent one. It reports
 * that one by resource name in a NullPointerException, so a binding exists only when all eight
 * were found.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameSummaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView consoleAvatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout fulllayout;

  /**
   * The three game images are separate fields, not an array. Code that updates all of them must
   * name gameImage1, gameImage2 and gameImage3 one by one.
   */
  @NonNull
  public final ImageView gameImage1;

  @NonNull
  public final ImageView gameImage2;

  @NonNull
  public final ImageView gameImage3;

  @NonNull
  public final RelativeLayout lastlayout;

  @NonNull
  public final FrameLayout view2;

  /**
   * Private and called only from bind, after the eight lookups and the CardView cast have all
   * succeeded.
   */
  private GameSummaryCardBinding(@NonNull CardView rootView, @NonNull ImageView consoleAvatar,
      @NonNull TextView count, @NonNull RelativeLayout fulllayout, @NonNull ImageView gameImage1,
      @NonNull ImageView gameImage2, @NonNull ImageView gameImage3,
      @NonNull RelativeLayout lastlayout, @NonNull FrameLayout view2) {
    this.rootView = rootView;
    this.consoleAvatar = consoleAvatar;
    this.count = count;
    this.fulllayout = fulllayout;
    this.gameImage1 = gameImage1;
    this.gameImage2 = gameImage2;
    this.gameImage3 = gameImage3;
    this.lastlayout = lastlayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the caller's flag. The parent, when present, only
    // supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.game_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSummaryCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The order is console_avatar, count, fulllayout, game_image_1, game_image_2, game_image_3,
    // lastlayout, view2. For example, with game_image_2 and view2 both missing, the error names
    // game_image_2 and the last three lookups never run.
    missingId: {
      id = R.id.console_avatar;
      ImageView consoleAvatar = rootView.findViewById(id);
      if (consoleAvatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fulllayout;
      RelativeLayout fulllayout = rootView.findViewById(id);
      if (fulllayout == null) {
        break missingId;
      }

      id = R.id.game_image_1;
      ImageView gameImage1 = rootView.findViewById(id);
      if (gameImage1 == null) {
        break missingId;
      }

      id = R.id.game_image_2;
      ImageView gameImage2 = rootView.findViewById(id);
      if (gameImage2 == null) {
        break missingId;
      }

      id = R.id.game_image_3;
      ImageView gameImage3 = rootView.findViewById(id);
      if (gameImage3 == null) {
        break missingId;
      }

      id = R.id.lastlayout;
      RelativeLayout lastlayout = rootView.findViewById(id);
      if (lastlayout == null) {
        break missingId;
      }

      // view2 is checked last. When it alone is absent, seven lookups succeed first and the
      // message names view2.
      id = R.id.view2;
      FrameLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. It is checked only after all eight children
      // are found, so a wrong root type throws ClassCastException rather than a missing-ID error.
      return new GameSummaryCardBinding((CardView) rootView, consoleAvatar, count, fulllayout,
          gameImage1, gameImage2, gameImage3, lastlayout, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
