/*
 * Uses ButterKnife to bind the views of BragForGameActivity's layout onto the activity's fields,
 * and routes five clickable views to the activity's single onClick method. Each view is found by
 * id, cast to its field's type and assigned; the clickable ones are also remembered here. unbind
 * nulls every field, detaches the listeners and can be called only once. The layout must already
 * be set before construction, because every lookup is required.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class BragForGameActivity_ViewBinding implements Unbinder {
  private BragForGameActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners it set.
   */
  private View shareFacebookClickView;

  private View shareTwitterClickView;

  private View consoleSelectClickView;

  private View gameSelectClickView;

  private View btFriendsClickView;

  public BragForGameActivity_ViewBinding(BragForGameActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BragForGameActivity_ViewBinding(final BragForGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is absent; castView throws when the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.pg_loading, "field 'pgLoading'");
    target.pgLoading = Utils.castView(view, R.id.pg_loading, "field 'pgLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.header_3, "field 'header3'");
    target.header3 = Utils.castView(view, R.id.header_3, "field 'header3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.game_cover, "field 'gameCover'");
    target.gameCover = Utils.castView(view, R.id.game_cover, "field 'gameCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_5, "field 'header5'");
    target.header5 = Utils.castView(view, R.id.header_5, "field 'header5'", TextView.class);
    // Here the description names both the field and onClick, because this view also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.share_facebook, "field 'shareFacebook' and method 'onClick'");
    target.shareFacebook = Utils.castView(view, R.id.share_facebook, "field 'shareFacebook'", Button.class);
    shareFacebookClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread handles its next message, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target.onClick, which must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_twitter, "field 'shareTwitter' and method 'onClick'");
    target.shareTwitter = Utils.castView(view, R.id.share_twitter, "field 'shareTwitter'", Button.class);
    shareTwitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_button_text, "field 'eventButtonText'");
    target.eventButtonText = Utils.castView(view, R.id.event_button_text, "field 'eventButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_event, "field 'createEvent'");
    target.createEvent = Utils.castView(view, R.id.create_event, "field 'createEvent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.console_select, "field 'consoleSelect' and method 'onClick'");
    target.consoleSelect = Utils.castView(view, R.id.console_select, "field 'consoleSelect'", RelativeLayout.class);
    consoleSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_select, "field 'gameSelect' and method 'onClick'");
    target.gameSelect = Utils.castView(view, R.id.game_select, "field 'gameSelect'", RelativeLayout.class);
    gameSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.console_placeholder, "field 'consolePlaceholder'");
    target.consolePlaceholder = Utils.castView(view, R.id.console_placeholder, "field 'consolePlaceholder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_placeholder, "field 'gamePlaceholder'");
    target.gamePlaceholder = Utils.castView(view, R.id.game_placeholder, "field 'gamePlaceholder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.detect_steam, "field 'detectSteam'");
    target.detectSteam = Utils.castView(view, R.id.detect_steam, "field 'detectSteam'", Button.class);
    view = Utils.findRequiredView(source, R.id.steam_container, "field 'steamContainer'");
    target.steamContainer = Utils.castView(view, R.id.steam_container, "field 'steamContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.countInvited, "field 'countInvited'");
    target.countInvited = Utils.castView(view, R.id.countInvited, "field 'countInvited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friends, "field 'friends'");
    target.friends = Utils.castView(view, R.id.friends, "field 'friends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_friends, "field 'btFriends' and method 'onClick'");
    target.btFriends = Utils.castView(view, R.id.bt_friends, "field 'btFriends'", ImageView.class);
    btFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BragForGameActivity target = this.target;
    // A second unbind fails here, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding these views after unbinding.
    target.pgLoading = null;
    target.header3 = null;
    target.cover = null;
    target.gameCover = null;
    target.header5 = null;
    target.shareFacebook = null;
    target.shareTwitter = null;
    target.eventButtonText = null;
    target.createEvent = null;
    target.consoleSelect = null;
    target.gameSelect = null;
    target.consolePlaceholder = null;
    target.gamePlaceholder = null;
    target.container = null;
    target.detectSteam = null;
    target.steamContainer = null;
    target.countInvited = null;
    target.friends = null;
    target.btFriends = null;

    // The anonymous listeners capture target, so they are removed so the views no longer hold a
    // reference to the activity.
    shareFacebookClickView.setOnClickListener(null);
    shareFacebookClickView = null;
    shareTwitterClickView.setOnClickListener(null);
    shareTwitterClickView = null;
    consoleSelectClickView.setOnClickListener(null);
    consoleSelectClickView = null;
    gameSelectClickView.setOnClickListener(null);
    gameSelectClickView = null;
    btFriendsClickView.setOnClickListener(null);
    btFriendsClickView = null;
  }
}
