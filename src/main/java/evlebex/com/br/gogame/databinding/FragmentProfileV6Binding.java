/*
 * Binds the fragment_profile_v6 layout, whose root is a SwipeRefreshLayout, to typed fields for
 * its cards, headers, labels, images, lists and scroll container. Both inflate overloads build the
 * tree from that layout and pass it to bind. bind looks up each view by id in a fixed order under
 * the root, stops at the first one that is absent and throws a NullPointerException naming it. The
 * root is exposed twice, through getRoot() and through mSwipe, and both refer to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FragmentProfileV6Binding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the passed root to that class; getRoot returns
   * this reference.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final CardView cardFriends;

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
  public final ConstraintLayout constraintLayout;

  /**
   * events, feed, platforms, summary and wishlist are the RecyclerViews here. This class only
   * locates them and attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView events;

  @NonNull
  public final RecyclerView feed;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView header5;

  @NonNull
  public final TextView headerFriends;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView local;

  /**
   * Not found by a child lookup. bind fills it with the root itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout mSwipe;

  @NonNull
  public final ImageView mainBackground;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView platforms;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * The seeMore fields are plain TextViews; this class sets no listeners on them.
   */
  @NonNull
  public final TextView seeMoreFeed;

  @NonNull
  public final TextView seeMoreFriends;

  @NonNull
  public final TextView seeMoreGroups;

  @NonNull
  public final TextView seeMoreIds;

  @NonNull
  public final TextView seeMoreSummary;

  @NonNull
  public final TextView seeMoreWish;

  @NonNull
  public final ConstraintLayout startPlaying;

  @NonNull
  public final RecyclerView summary;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final RecyclerView wishlist;

  /**
   * Arguments must follow the field order exactly. Sixteen of them are TextViews and six are
   * CardViews, so swapping two of the same type would still compile and put views in the wrong
   * fields. The constructor is private, so bind is the only place instances are created.
   */
  private FragmentProfileV6Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull CardView cardFriends, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull CardView cardwish, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView events, @NonNull RecyclerView feed, @NonNull RelativeLayout header,
      @NonNull TextView header2, @NonNull TextView header3, @NonNull TextView header4,
      @NonNull TextView header5, @NonNull TextView headerFriends, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout5, @NonNull TextView local,
      @NonNull SwipeRefreshLayout mSwipe, @NonNull ImageView mainBackground,
      @NonNull TextView name, @NonNull RecyclerView platforms, @NonNull NestedScrollView scroll,
      @NonNull TextView seeMoreFeed, @NonNull TextView seeMoreFriends,
      @NonNull TextView seeMoreGroups, @NonNull TextView seeMoreIds,
      @NonNull TextView seeMoreSummary, @NonNull TextView seeMoreWish,
      @NonNull ConstraintLayout startPlaying, @NonNull RecyclerView summary,
      @NonNull TextView textView, @NonNull TextView txtFollowers, @NonNull TextView txtFollowing,
      @NonNull ImageView verified, @NonNull RecyclerView wishlist) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardFriends = cardFriends;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardwish = cardwish;
    this.constraintLayout = constraintLayout;
    this.events = events;
    this.feed = feed;
    this.header = header;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.headerFriends = headerFriends;
    this.imageView2 = imageView2;
    this.linearLayout5 = linearLayout5;
    this.local = local;
    this.mSwipe = mSwipe;
    this.mainBackground = mainBackground;
    this.name = name;
    this.platforms = platforms;
    this.scroll = scroll;
    this.seeMoreFeed = seeMoreFeed;
    this.seeMoreFriends = seeMoreFriends;
    this.seeMoreGroups = seeMoreGroups;
    this.seeMoreIds = seeMoreIds;
    this.seeMoreSummary = seeMoreSummary;
    this.seeMoreWish = seeMoreWish;
    this.startPlaying = startPlaying;
    this.summary = summary;
    this.textView = textView;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.verified = verified;
    this.wishlist = wishlist;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileV6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind casts
    // to SwipeRefreshLayout, instead of returning parent.
    View root = inflater.inflate(R.layout.fragment_profile_v6, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null despite
      // @Nullable, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileV6Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the failure path after the block reports this value.
    int id;
    // Any break jumps past the return to the throw below, so the return inside the block is the
    // only successful exit.
    missingId: {
      id = R.id.avatar;
      // The generic findViewById result is cast to the declared type. If the view under this id is
      // not a RoundedImageView, a ClassCastException is thrown here instead of the missing-id
      // exception.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_friends;
      CardView cardFriends = rootView.findViewById(id);
      if (cardFriends == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardwish;
      CardView cardwish = rootView.findViewById(id);
      if (cardwish == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = rootView.findViewById(id);
      if (events == null) {
        break missingId;
      }

      id = R.id.feed;
      RecyclerView feed = rootView.findViewById(id);
      if (feed == null) {
        break missingId;
      }

      // header is a RelativeLayout while header_2 through header_5 are TextViews. A class mismatch
      // on any of them throws ClassCastException, not the missing-id exception.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header2 = rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = rootView.findViewById(id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_4;
      TextView header4 = rootView.findViewById(id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header_5;
      TextView header5 = rootView.findViewById(id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header_friends;
      TextView headerFriends = rootView.findViewById(id);
      if (headerFriends == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = rootView.findViewById(id);
      if (local == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root is cast directly. A root that
      // is not a SwipeRefreshLayout throws ClassCastException at this step, after the lookups
      // above have already succeeded.
      SwipeRefreshLayout mSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.main_background;
      ImageView mainBackground = rootView.findViewById(id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.platforms;
      RecyclerView platforms = rootView.findViewById(id);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.see_more_feed;
      TextView seeMoreFeed = rootView.findViewById(id);
      if (seeMoreFeed == null) {
        break missingId;
      }

      id = R.id.see_more_friends;
      TextView seeMoreFriends = rootView.findViewById(id);
      if (seeMoreFriends == null) {
        break missingId;
      }

      id = R.id.see_more_groups;
      TextView seeMoreGroups = rootView.findViewById(id);
      if (seeMoreGroups == null) {
        break missingId;
      }

      id = R.id.see_more_ids;
      TextView seeMoreIds = rootView.findViewById(id);
      if (seeMoreIds == null) {
        break missingId;
      }

      id = R.id.see_more_summary;
      TextView seeMoreSummary = rootView.findViewById(id);
      if (seeMoreSummary == null) {
        break missingId;
      }

      id = R.id.see_more_wish;
      TextView seeMoreWish = rootView.findViewById(id);
      if (seeMoreWish == null) {
        break missingId;
      }

      id = R.id.start_playing;
      ConstraintLayout startPlaying = rootView.findViewById(id);
      if (startPlaying == null) {
        break missingId;
      }

      id = R.id.summary;
      RecyclerView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = rootView.findViewById(id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = rootView.findViewById(id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means every id above was found under the root.
      id = R.id.wishlist;
      RecyclerView wishlist = rootView.findViewById(id);
      if (wishlist == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It and mSwipe are the same reference, so
      // the binding holds the root in two fields.
      return new FragmentProfileV6Binding((SwipeRefreshLayout) rootView, avatar, cardFriends,
          cardView, cardView2, cardView4, cardView5, cardwish, constraintLayout, events, feed,
          header, header2, header3, header4, header5, headerFriends, imageView2, linearLayout5,
          local, mSwipe, mainBackground, name, platforms, scroll, seeMoreFeed, seeMoreFriends,
          seeMoreGroups, seeMoreIds, seeMoreSummary, seeMoreWish, startPlaying, summary, textView,
          txtFollowers, txtFollowing, verified, wishlist);
    }
    // getResourceName yields a package:type/entry string. If only see_more_wish were missing,
    // every earlier lookup would pass and the message would end with id/see_more_wish.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly before any instance exists, so no returned binding ever carries a null in
    // a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
