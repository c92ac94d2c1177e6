/*
 * Binds news_feed_layout, a CardView-rooted card. It holds action, date and player text views, a
 * header row, a RoundedImageView for the player photo, and a ViewPager named news with a
 * CircleIndicator. Callers either inflate the layout or pass an existing root to bind. bind
 * resolves the seven children in a fixed order and returns a binding only if all are present.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

import me.relex.circleindicator.CircleIndicator;

public final class NewsFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager news;

  @NonNull
  public final TextView player;

  @NonNull
  public final RoundedImageView playerPhoto;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field of a returned binding
   * is null.
   */
  private NewsFeedLayoutBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull TextView date, @NonNull LinearLayout header, @NonNull CircleIndicator indicator,
      @NonNull ViewPager news, @NonNull TextView player, @NonNull RoundedImageView playerPhoto) {
    this.rootView = rootView;
    this.action = action;
    this.date = date;
    this.header = header;
    this.indicator = indicator;
    this.news = news;
    this.player = player;
    this.playerPhoto = playerPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the card,
    // while the returned view is still the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.news_feed_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so a null parent combined with attachToParent true fails
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor and lands on the error path, with id
    // still holding the failed lookup. For example, if action and date are found but header is
    // not, id is R.id.header and the exception names that entry.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.news;
      ViewPager news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_photo;
      RoundedImageView playerPhoto = rootView.findViewById(id);
      if (playerPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root raises
      // ClassCastException here.
      return new NewsFeedLayoutBinding((CardView) rootView, action, date, header, indicator, news,
          player, playerPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
