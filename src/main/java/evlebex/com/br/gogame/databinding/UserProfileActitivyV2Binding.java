/*
 * Gives typed, non-null references to the views of the user_profile_actitivy_v2 layout, whose root
 * is a CoordinatorLayout. The views include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar,
 * a NestedScrollView, several CardView sections, RecyclerView lists and many TextView labels.
 * Callers get an instance from inflate, which loads the layout and passes its root to bind, or
 * call bind on a root they already hold. bind resolves every field by id in the order the fields
 * are declared. It either returns an instance with all of them set or throws naming the first
 * absent id. The instance keeps only final references and adds no behavior beyond getRoot.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

/**
 * Unlike the two ConstraintLayout bindings, no field here aliases the root; the CoordinatorLayout
 * is reachable only through getRoot.
 */
public final class UserProfileActitivyV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the app's RoundedImageView, so the view with id avatar must be that class or a
   * subclass. Otherwise the assignment to the typed local in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * The numbered card fields map to ids of the same spelling, so renaming an id in the layout
   * without changing bind breaks the lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardwish;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * None of the RecyclerView fields gets an adapter or layout manager from this class; it only
   * holds the references.
   */
  @NonNull
  public final RecyclerView events;

  @NonNull
  public final RecyclerView feed;

  /**
   * Bound from id follow_band. snake_case ids become camelCase fields, the same rule that gives
   * framelayoutTitle, mainBackground and the txt and seeMore fields.
   */
  @NonNull
  public final TextView followBand;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final RelativeLayout header;

  /**
   * From id header_1; dropping the underscore keeps the digit attached, giving header1 through
   * header5.
   */
  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView header5;

  /**
   * Distinct from linearlayoutTitle. The id casing is kept as written, so linearLayout5 and
   * linearlayout_title yield differently cased field prefixes.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearlayoutTitle;

  @NonNull
  public final TextView local;

  @NonNull
  public final ImageView mainBackground;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView platforms;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView seeMoreFeed;

  @NonNull
  public final TextView seeMoreGroups;

  @NonNull
  public final TextView seeMoreIds;

  @NonNull
  public final TextView seeMoreSummary;

  @NonNull
  public final TextView seeMoreWish;

  @NonNull
  public final RecyclerView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final RecyclerView wishlist;

  /**
   * Private and reached only from bind, so every field receives a view that passed its null check.
   * The argument order must match the call in bind exactly: many adjacent parameters share a type,
   * so a swap would still compile.
   */
  private UserProfileActitivyV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundedImageView avatar, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull CardView cardwish, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView events,
      @NonNull RecyclerView feed, @NonNull TextView followBand,
      @NonNull FrameLayout framelayoutTitle, @NonNull RelativeLayout header,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull TextView header4, @NonNull TextView header5, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearlayoutTitle, @NonNull TextView local,
      @NonNull ImageView mainBackground, @NonNull TextView name, @NonNull RecyclerView platforms,
      @NonNull NestedScrollView scroll, @NonNull TextView seeMoreFeed,
      @NonNull TextView seeMoreGroups, @NonNull TextView seeMoreIds,
      @NonNull TextView seeMoreSummary, @NonNull TextView seeMoreWish,
      @NonNull RecyclerView summary, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView txtFollowers, @NonNull TextView txtFollowing, @NonNull ImageView verified,
      @NonNull RecyclerView wishlist) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatar = avatar;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardwish = cardwish;
    this.collapsing = collapsing;
    this.constraintLayout = constraintLayout;
    this.events = events;
    this.feed = feed;
    this.followBand = followBand;
    this.framelayoutTitle = framelayoutTitle;
    this.header = header;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.linearLayout5 = linearLayout5;
    this.linearlayoutTitle = linearlayoutTitle;
    this.local = local;
    this.mainBackground = mainBackground;
    this.name = name;
    this.platforms = platforms;
    this.scroll = scroll;
    this.seeMoreFeed = seeMoreFeed;
    this.seeMoreGroups = seeMoreGroups;
    this.seeMoreIds = seeMoreIds;
    this.seeMoreSummary = seeMoreSummary;
    this.seeMoreWish = seeMoreWish;
    this.summary = summary;
    this.title = title;
    this.toolbar = toolbar;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.verified = verified;
    this.wishlist = wishlist;
  }

  /**
   * Returns the CoordinatorLayout type instead of View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActitivyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActitivyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater. Passing false keeps the return value
    // equal to the inflated root, which bind needs, and the optional attach happens afterwards.
    View root = inflater.inflate(R.layout.user_profile_actitivy_v2, parent, false);
    // parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActitivyV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id equal to the missing
    // view's id; the code after the block builds its message from it.
    missingId:
    {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout; only their ids and types matter here.
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(R.id.cardView4);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(R.id.cardView5);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardwish;
      CardView cardwish = rootView.findViewById(R.id.cardwish);
      if (cardwish == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(R.id.collapsing);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = rootView.findViewById(R.id.events);
      if (events == null) {
        break missingId;
      }

      id = R.id.feed;
      RecyclerView feed = rootView.findViewById(R.id.feed);
      if (feed == null) {
        break missingId;
      }

      // If follow_band is absent, the eleven lookups before it succeed and the block exits here
      // with id set to R.id.follow_band. None of the later views are searched.
      id = R.id.follow_band;
      TextView followBand = rootView.findViewById(R.id.follow_band);
      if (followBand == null) {
        break missingId;
      }

      id = R.id.framelayout_title;
      FrameLayout framelayoutTitle = rootView.findViewById(R.id.framelayout_title);
      if (framelayoutTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_1;
      TextView header1 = rootView.findViewById(R.id.header_1);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header2 = rootView.findViewById(R.id.header_2);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = rootView.findViewById(R.id.header_3);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_4;
      TextView header4 = rootView.findViewById(R.id.header_4);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header_5;
      TextView header5 = rootView.findViewById(R.id.header_5);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(R.id.linearLayout5);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearlayout_title;
      LinearLayout linearlayoutTitle = rootView.findViewById(R.id.linearlayout_title);
      if (linearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = rootView.findViewById(R.id.local);
      if (local == null) {
        break missingId;
      }

      id = R.id.main_background;
      ImageView mainBackground = rootView.findViewById(R.id.main_background);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.platforms;
      RecyclerView platforms = rootView.findViewById(R.id.platforms);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.see_more_feed;
      TextView seeMoreFeed = rootView.findViewById(R.id.see_more_feed);
      if (seeMoreFeed == null) {
        break missingId;
      }

      id = R.id.see_more_groups;
      TextView seeMoreGroups = rootView.findViewById(R.id.see_more_groups);
      if (seeMoreGroups == null) {
        break missingId;
      }

      id = R.id.see_more_ids;
      TextView seeMoreIds = rootView.findViewById(R.id.see_more_ids);
      if (seeMoreIds == null) {
        break missingId;
      }

      id = R.id.see_more_summary;
      TextView seeMoreSummary = rootView.findViewById(R.id.see_more_summary);
      if (seeMoreSummary == null) {
        break missingId;
      }

      id = R.id.see_more_wish;
      TextView seeMoreWish = rootView.findViewById(R.id.see_more_wish);
      if (seeMoreWish == null) {
        break missingId;
      }

      id = R.id.summary;
      RecyclerView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar, not android.widget.Toolbar; the view with id toolbar must
      // be that class for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = rootView.findViewById(R.id.txt_followers);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = rootView.findViewById(R.id.txt_following);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = rootView.findViewById(R.id.verified);
      if (verified == null) {
        break missingId;
      }

      id = R.id.wishlist;
      RecyclerView wishlist = rootView.findViewById(R.id.wishlist);
      if (wishlist == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException only when every id was found.
      return new UserProfileActitivyV2Binding((CoordinatorLayout) rootView, appbar, avatar, cardView,
          cardView2, cardView4, cardView5, cardwish, collapsing, constraintLayout, events, feed,
          followBand, framelayoutTitle, header, header1, header2, header3, header4, header5,
          linearLayout5, linearlayoutTitle, local, mainBackground, name, platforms, scroll,
          seeMoreFeed, seeMoreGroups, seeMoreIds, seeMoreSummary, seeMoreWish, summary, title,
          toolbar, txtFollowers, txtFollowing, verified, wishlist);
    }
    // Reached only after a break. getResourceName maps the numeric id back to its
    // package:type/entry name, so the message names the layout id rather than an integer. A layout
    // missing several ids reports just the first in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
