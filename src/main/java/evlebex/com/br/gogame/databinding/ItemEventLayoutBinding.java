/*
 * Binds an event list item, a ConstraintLayout root with event text, a cover image, a card,
 * platform views, a player RecyclerView, a time text and a plain View, to typed fields. inflate
 * inflates the item layout and passes it to bind, which looks up eleven child ids in order. It
 * also stores the root itself as mainLayout. If any lookup returns null, bind stops and throws
 * with that id's resource name, so a built binding never holds a null field.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ItemEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * eventInfo and mainLayout share the ConstraintLayout type, and only mainLayout is the root;
   * eventInfo is found by id inside it.
   */
  @NonNull
  public final ConstraintLayout eventInfo;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView groupCover;

  @NonNull
  public final CardView image;

  /**
   * Same object as rootView, published as a public field without a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout platformLayout;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInfoTimeStart;

  /**
   * Declared as plain View, so any view class under this id passes the cast.
   */
  @NonNull
  public final View view4;

  /**
   * Several parameters share a type (ConstraintLayout, LinearLayout, TextView). Their order must
   * match the call in bind or fields get the wrong views.
   */
  private ItemEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventInfo, @NonNull LinearLayout eventLayout,
      @NonNull TextView eventName, @NonNull ImageView groupCover, @NonNull CardView image,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout platformLayout,
      @NonNull TextView platformName, @NonNull RecyclerView rvPlayers, @NonNull TextView title,
      @NonNull TextView tvInfoTimeStart, @NonNull View view4) {
    this.rootView = rootView;
    this.eventInfo = eventInfo;
    this.eventLayout = eventLayout;
    this.eventName = eventName;
    this.groupCover = groupCover;
    this.image = image;
    this.mainLayout = mainLayout;
    this.platformLayout = platformLayout;
    this.platformName = platformName;
    this.rvPlayers = rvPlayers;
    this.title = title;
    this.tvInfoTimeStart = tvInfoTimeStart;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the item root is what bind receives and what getRoot later
    // returns. addView runs only when asked.
    View root = inflater.inflate(R.layout.item_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A null from any lookup breaks straight to the exception code, skipping construction.
    missingId: {
      id = R.id.eventInfo;
      ConstraintLayout eventInfo = rootView.findViewById(id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.event_layout;
      LinearLayout eventLayout = rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.groupCover;
      ImageView groupCover = rootView.findViewById(id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.image;
      CardView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups: a non-ConstraintLayout root throws ClassCastException here,
      // before the platform_layout lookup. A later missing id then never gets reported.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.platform_layout;
      LinearLayout platformLayout = rootView.findViewById(id);
      if (platformLayout == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      // The player list's RecyclerView is required here; setting its adapter or layout manager is
      // left to the caller.
      id = R.id.rvPlayers;
      RecyclerView rvPlayers = rootView.findViewById(id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvInfoTimeStart;
      TextView tvInfoTimeStart = rootView.findViewById(id);
      if (tvInfoTimeStart == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast once more for rootView
      // and passed again as mainLayout.
      return new ItemEventLayoutBinding((ConstraintLayout) rootView, eventInfo, eventLayout,
          eventName, groupCover, image, mainLayout, platformLayout, platformName, rvPlayers, title,
          tvInfoTimeStart, view4);
    }
    // Example: if rvPlayers is absent, lookups succeed through platform_name, id holds
    // R.id.rvPlayers, and the message ends with rvPlayers's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
