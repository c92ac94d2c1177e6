/*
 * Connects the views of the create-event screen to CreateEventActivity's fields and sends clicks
 * from eight views to the activity's single onClick method. The constructor looks up each required
 * view by id under a root view and casts it to the field's type. For clickable views it keeps the
 * view in this object and installs a debouncing listener. unbind reverses all of this: it clears
 * the activity's fields, detaches the listeners and drops the stored views. It works only once per
 * binding. Bind only after the layout has been inflated, because a missing id makes the lookup
 * throw.
 */
package evlebex.com.br.gogame.ui.view.event;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null value marks a binding that has already been cleared, and a
   * second unbind call checks for it.
   */
  private CreateEventActivity target;

  /**
   * Each of these eight views is kept only so that unbind can later detach the click listener
   * placed on it.
   */
  private View consoleSelectView;

  private View gameSelectView;

  private View btFriendsView;

  private View shareFacebookView;

  private View shareTwitterView;

  private View createEventView;

  private View dtSelectView;

  /**
   * Unlike the other seven, this view has no matching field on the activity. It only forwards
   * clicks.
   */
  private View backgroundSelectView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the required lookups fail.
   */
  public CreateEventActivity_ViewBinding(CreateEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The same instance is cast into the activity's field and then
    // given a listener.
    View view;
    // The quoted text names the field and appears in the exception thrown when the id is missing
    // or the view has a different type.
    target.modTab = Utils.findRequiredViewAsType(source, R.id.mod_tab, "field 'modTab'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextInputEditText.class);
    target.title_4 = Utils.findRequiredViewAsType(source, R.id.title_4, "field 'title_4'", TextView.class);
    target.consolePlaceholder = Utils.findRequiredViewAsType(source, R.id.console_placeholder, "field 'consolePlaceholder'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // Looked up as a plain View first and cast afterwards, because this one view is both a field
    // on the activity and a click source.
    view = Utils.findRequiredView(source, R.id.console_select, "field 'consoleSelect' and method 'onClick'");
    target.consoleSelect = Utils.castView(view, R.id.console_select, "field 'consoleSelect'", RelativeLayout.class);
    consoleSelectView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable has
    // run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, which lets the one onClick method in the
        // activity tell the sources apart.
        target.onClick(p0);
      }
    });
    target.gamePlaceholder = Utils.findRequiredViewAsType(source, R.id.game_placeholder, "field 'gamePlaceholder'", TextView.class);
    target.gameCover = Utils.findRequiredViewAsType(source, R.id.game_cover, "field 'gameCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.game_select, "field 'gameSelect' and method 'onClick'");
    target.gameSelect = Utils.castView(view, R.id.game_select, "field 'gameSelect'", RelativeLayout.class);
    gameSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverBackground = Utils.findRequiredViewAsType(source, R.id.cover_background, "field 'coverBackground'", ImageView.class);
    target.backgroundPlaceholder = Utils.findRequiredViewAsType(source, R.id.background_placeholder, "field 'backgroundPlaceholder'", TextView.class);
    target.countInvited = Utils.findRequiredViewAsType(source, R.id.countInvited, "field 'countInvited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_friends, "field 'btFriends' and method 'onClick'");
    target.btFriends = Utils.castView(view, R.id.bt_friends, "field 'btFriends'", ImageView.class);
    btFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_facebook, "field 'shareFacebook' and method 'onClick'");
    target.shareFacebook = Utils.castView(view, R.id.share_facebook, "field 'shareFacebook'", Button.class);
    shareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_twitter, "field 'shareTwitter' and method 'onClick'");
    target.shareTwitter = Utils.castView(view, R.id.share_twitter, "field 'shareTwitter'", Button.class);
    shareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sharePanel = Utils.findRequiredViewAsType(source, R.id.share_panel, "field 'sharePanel'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pg_loading, "field 'pgLoading'", ProgressBar.class);
    target.eventButtonText = Utils.findRequiredViewAsType(source, R.id.event_button_text, "field 'eventButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_event, "field 'createEvent' and method 'onClick'");
    target.createEvent = Utils.castView(view, R.id.create_event, "field 'createEvent'", LinearLayout.class);
    createEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sword = Utils.findRequiredViewAsType(source, R.id.sword, "field 'sword'", ImageView.class);
    target.header3 = Utils.findRequiredViewAsType(source, R.id.header_3, "field 'header3'", TextView.class);
    target.consolesContainer = Utils.findRequiredViewAsType(source, R.id.consoles_container, "field 'consolesContainer'", LinearLayout.class);
    target.headerFriends = Utils.findRequiredViewAsType(source, R.id.header_friends, "field 'headerFriends'", TextView.class);
    target.friendsContainer = Utils.findRequiredViewAsType(source, R.id.friends_container, "field 'friendsContainer'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.spinnerModes = Utils.findRequiredViewAsType(source, R.id.spinner_modes, "field 'spinnerModes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dt_select, "field 'dtSelect' and method 'onClick'");
    target.dtSelect = Utils.castView(view, R.id.dt_select, "field 'dtSelect'", EditText.class);
    dtSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here. The lookup still fails if background_select is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.background_select, "method 'onClick'");
    backgroundSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is nulled at once, so a repeated call
    // reaches the exception on the next line.
    CreateEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity holds no views after unbind. background_select has
    // no field and is absent from this list.
    target.modTab = null;
    target.title = null;
    target.title_4 = null;
    target.consolePlaceholder = null;
    target.cover = null;
    target.consoleSelect = null;
    target.gamePlaceholder = null;
    target.gameCover = null;
    target.gameSelect = null;
    target.coverBackground = null;
    target.backgroundPlaceholder = null;
    target.countInvited = null;
    target.btFriends = null;
    target.friends = null;
    target.shareFacebook = null;
    target.shareTwitter = null;
    target.sharePanel = null;
    target.mainContainer = null;
    target.pgLoading = null;
    target.eventButtonText = null;
    target.createEvent = null;
    target.sword = null;
    target.header3 = null;
    target.consolesContainer = null;
    target.headerFriends = null;
    target.friendsContainer = null;
    target.share = null;
    target.spinnerModes = null;
    target.dtSelect = null;

    // The listener is removed before the reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity.
    consoleSelectView.setOnClickListener(null);
    consoleSelectView = null;
    gameSelectView.setOnClickListener(null);
    gameSelectView = null;
    btFriendsView.setOnClickListener(null);
    btFriendsView = null;
    shareFacebookView.setOnClickListener(null);
    shareFacebookView = null;
    shareTwitterView.setOnClickListener(null);
    shareTwitterView = null;
    createEventView.setOnClickListener(null);
    createEventView = null;
    dtSelectView.setOnClickListener(null);
    dtSelectView = null;
    backgroundSelectView.setOnClickListener(null);
    backgroundSelectView = null;
  }
}
