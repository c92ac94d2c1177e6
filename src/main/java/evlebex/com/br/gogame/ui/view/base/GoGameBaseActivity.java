/*
 * Wraps each subclass layout in a drawer frame whose navigation view carries a user header, an
 * account-options toggle and a shared empty-state panel. setContentView builds that whole frame,
 * so the header views, menu, drawer toggle and empty-layout views stay null until a subclass calls
 * it; onResume then refreshes the header from the app's current user. Opening the drawer fetches
 * fresh user details and rewrites the status lines. Tapping a drawer item records it and launches
 * its screen after a 300 ms delay, while tapping the header rotates the arrow and flips the
 * visibility of every top-level menu item. Subclasses use joinSearchItem for search and the
 * showMasterEmptyLayout overloads for empty states.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.StartPlayActivity;
import evlebex.com.br.gogame.ui.view.feedback.ContactActivity;
import evlebex.com.br.gogame.ui.view.feedback.HelpActivity;
import evlebex.com.br.gogame.ui.view.login.FriendsManagementActivity;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.profile.ProfileCustomizationActivity;
import evlebex.com.br.gogame.ui.view.profile.UserAccountDetailsActivity;
import evlebex.com.br.gogame.ui.view.profile.UserIDEditActivity;
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment;
import evlebex.com.br.gogame.ui.view.settings.SettingsActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

/**
 * Base activity that wraps the screen content in a navigation drawer with the user header.
 */
public class GoGameBaseActivity extends AppCompatActivity {

	/**
	 * Header views are found in setContentView and stay null until it runs, which is why onResume
	 * checks each one before writing to it.
	 */
	private TextView email, name, status, platform;
	private ImageView top;
	private ImageView verified;
	private Typeface roboto_Regular;
	private Typeface roboto_Medium;
	public NavigationView navView;
	public static final String DRAWER = "drawer";
	private DrawerLayout drawer;
	private ActionBarDrawerToggle drawerToggle;
	private ImageView avatar;
	private ImageView drawerArrowUpDown;
	/**
	 * animateArrow flips this flag right after starting a rotation, so the end listener in
	 * toggleAccountOptions reads the already flipped value when it picks the arrow drawable.
	 */
	private boolean arrowCurrentState_isUP = true;
	public LinearLayout empty_layout;

	public Button empty_action;
	public ImageView empty_icon;
	public TextView empty_msg, emp_msg_2, emp_msg_3;
	/**
	 * Built once in setContentView and reused on every friends tap, so any extra put on it
	 * persists across taps.
	 */
	private Intent friends;
	/**
	 * Set by a drawer tap or by setSelection; doDrawerSelection reads it only after its 300 ms
	 * delay, so the latest value at that moment decides which screen opens.
	 */
	private MenuItem lastSelected;
	private View suggestion;
	/**
	 * Cached navigation menu; toggleAccountOptions inverts the visibility of its items.
	 */
	private Menu menu;

	@Override
	protected void onResume() {
		// Avatar and cover images are reloaded only when the app flags an image change; the header
		// text below is refreshed on every resume while a user is logged in.
		if (GoGameApp.getInstance().isImageChanged()) {
			if (avatar != null) {
				GoGameApp.getInstance().setImageOnView(avatar, GoGameApp.getInstance().getCurrentUser().getAvatar());
			}
			if (top != null) {
				GoGameApp.getInstance().setImageOnView(top, GoGameApp.getInstance().getCurrentUser().getTop_image());
			}
		}
		if (GoGameApp.getInstance().getCurrentUser() != null) {
			// Shows the user's name, falling back to the email and then to an empty string when
			// both are null.
			if (email != null)
				email.setText(GoGameApp.getInstance().getCurrentUser().getName() != null ? GoGameApp.getInstance().getCurrentUser().getName() :
						GoGameApp.getInstance().getCurrentUser().getEmail() != null ? GoGameApp.getInstance().getCurrentUser().getEmail() :"" );
			// The nickname is formatted through R.string.at, so a null nickname is passed to the
			// format as is.
			if (name != null)
				name.setText(getString(R.string.at, GoGameApp.getInstance().getCurrentUser().getNickname()));
			// setStatus dereferences the current user without a null check, so it runs only
			// when a user is logged in.
			setStatus();
		}
		super.onResume();

	}

	/**
	 * Inflates main_base_layout, inflates the subclass layout into its content FrameLayout with
	 * attachToRoot true, and installs the drawer layout as the real content view. Every lookup
	 * below depends on that frame, so a subclass must call this before it touches navView, the
	 * drawer toggle or the empty-layout fields.
	 */
	@Override
	public void setContentView(int layoutResID) {

		DrawerLayout fullView = (DrawerLayout) getLayoutInflater().inflate(R.layout.main_base_layout, null);
		FrameLayout activityContainer = (FrameLayout) fullView.findViewById(R.id.content);
		getLayoutInflater().inflate(layoutResID, activityContainer, true);
		super.setContentView(fullView);
		navView = (NavigationView) fullView.findViewById(R.id.nav_view);
		empty_layout = (LinearLayout) fullView.findViewById(R.id.empty_layout);
		suggestion = empty_layout.findViewById(R.id.suggestion);
		empty_icon = (ImageView) empty_layout.findViewById(R.id.empty_icon);
		empty_msg = (TextView) empty_layout.findViewById(R.id.emp_msg);
		emp_msg_2 = (TextView) empty_layout.findViewById(R.id.emp_msg_2);
		emp_msg_3 = (TextView) empty_layout.findViewById(R.id.emp_msg_3);
		empty_action = (Button) empty_layout.findViewById(R.id.empty_action);
		// The empty panel starts hidden; showMasterEmptyLayout reveals it and
		// hideMasterEmptyLayout hides it again.
		empty_layout.setVisibility(View.GONE);
		roboto_Regular = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto_Regular.ttf");
		roboto_Medium = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto_Medium.ttf");
		View header = navView.inflateHeaderView(R.layout.nav_header_main_v2);
		email = (TextView) header.findViewById(R.id.email);
		name = (TextView) header.findViewById(R.id.name);
		status = (TextView) header.findViewById(R.id.txt_playing_status);
		platform = (TextView) header.findViewById(R.id.txt_platform_status);
		verified = (ImageView) header.findViewById(R.id.verified);


		name.setTypeface(roboto_Medium);
		email.setTypeface(roboto_Regular);
		drawerArrowUpDown = (ImageView) header.findViewById(R.id.imageViewDrawerArrowUpDown);
		avatar = (ImageView) header.findViewById(R.id.avatar);
		top = (ImageView) header.findViewById(R.id.top_image);


		menu = navView.getMenu();
		friends = new Intent(getBaseContext(), FriendsManagementActivity.class);
		friends.putExtra(DRAWER, true);


		// The arrow and the whole header run the same toggle, so a tap anywhere on the header
		// rotates the arrow and flips the menu.
		drawerArrowUpDown.setOnClickListener(v -> toggleAccountOptions(menu, drawerArrowUpDown));
		header.setOnClickListener(v -> toggleAccountOptions(menu, drawerArrowUpDown));

		// This first fill maps the fields the other way from onResume: email receives the nickname
		// and name receives the at-formatted name. Both images are loaded here without waiting for
		// the image-changed flag.
		if (GoGameApp.getInstance().getCurrentUser() != null) {
			if (email != null && name != null) {
				email.setText(GoGameApp.getInstance().getCurrentUser().getNickname());
				name.setText(getString(R.string.at, GoGameApp.getInstance().getCurrentUser().getName()));
				GoGameApp.getInstance().setImageOnView(avatar, GoGameApp.getInstance().getCurrentUser().getAvatar());
				GoGameApp.getInstance().setImageOnView(top, GoGameApp.getInstance().getCurrentUser().getTop_image());
				// The verified badge is made visible only when special_mark equals "1"; nothing
				// here hides it, so in every other case it keeps its layout visibility.
				if (GoGameApp.getInstance().getCurrentUser().getSpecial_mark() != null) {
					if (GoGameApp.getInstance().getCurrentUser().getSpecial_mark().equals("1")) {
						verified.setVisibility(View.VISIBLE);
					}
				}
				setStatus();

			}
		}


		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// app_name serves as both the open and the close accessibility description for the toggle.
		drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// With no logged-in user there is no id to query, so the refresh is skipped.
				if (GoGameApp.getInstance().getCurrentUser() == null) {
					return;
				}
				// Each drawer opening requests the user's details by id. On success the result
				// replaces the app's current user and the status lines are redrawn; on failure a
				// short "Error" toast is shown and the header keeps its old values.
				GoGameApp.getInstance().getUserDetails(GoGameApp.getInstance().getCurrentUser().getId(), new Callback<GoGameResponse<User>>() {
					@Override
					public void onSuccess(Response response, GoGameResponse<User> response1) {
						GoGameApp.getInstance().setCurrentUser(response1.result);
						setStatus();
					}

					@Override
					public void onError(WaspError waspError) {
						Toast.makeText(GoGameBaseActivity.this, "Error", Toast.LENGTH_SHORT).show();
					}
				});
			}
		};
		drawer.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
		// After each close, the slide offset passed to the toggle is animated from 0 to 1 over 300
		// ms, so the indicator finishes at offset 1 rather than where the close left it.
		drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerClosed(View drawerView) {
				ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
				anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float slideOffset = (Float) animation.getAnimatedValue();
						drawerToggle.onDrawerSlide(drawer, slideOffset);
					}
				});
				anim.setDuration(300);
				anim.start();
				super.onDrawerClosed(drawerView);
			}
		});
		// The same 0 to 1 sweep runs once at setup, here with a decelerate interpolator.
		ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float slideOffset = (Float) animation.getAnimatedValue();
				drawerToggle.onDrawerSlide(drawer, slideOffset);
			}
		});
		anim.setInterpolator(new DecelerateInterpolator());
		// You can change this duration to more closely match that of the default animation.
		anim.setDuration(300);
		anim.start();


		// Only an item that is not already checked is recorded and dispatched; tapping the checked
		// item just closes the drawer. The drawer closes without animation in both cases.
		NavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
			if (!isChecked(item)) {
				lastSelected = item;
				doDrawerSelection();
			}

			drawer.closeDrawer(Gravity.START, false);

			return true;
		};

		navView.setNavigationItemSelectedListener(navigationListener);
	}

	/**
	 * Reads the current user's status code, so it needs a non-null current user. Code "1" shows
	 * R.string.playing with the game name in green and puts the platform name on the second line;
	 * codes "2" and "3" set fixed texts in purple or red and clear the platform line. A null
	 * status, a null code or any other code leaves both views as they were.
	 */
	private void setStatus() {
		if (GoGameApp.getInstance().getCurrentUser().getStatus() != null) {
			if (GoGameApp.getInstance().getCurrentUser().getStatus().getStatus() != null) {
				switch (GoGameApp.getInstance().getCurrentUser().getStatus().getStatus()) {
					case "1":
						status.setText(getString(R.string.playing, GoGameApp.getInstance().getCurrentUser().getStatus().getGameName()));
						status.setTextColor(getResources().getColor(R.color.green));
						platform.setText(GoGameApp.getInstance().getCurrentUser().getStatus().getPlatformName());
						break;
					case "2":
						status.setText("Disponivel para jogar");
						platform.setText("");
						status.setTextColor(getResources().getColor(R.color.purple));
						break;
					case "3":
						status.setText("Ocupado");
						platform.setText("");
						status.setTextColor(getResources().getColor(R.color.red));
						break;
				}
			}

		}
	}

	@Override

	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}

	public void openMenu() {

	}

	/**
	 * Needs setContentView to have run, since drawerToggle is created there, and needs a support
	 * action bar to be set.
	 */
	public void showHamburgerIcon() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		drawerToggle.setDrawerIndicatorEnabled(true);
	}

	public void showBackIcon() {
		drawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Recording the item and marking it checked makes a later tap on it count as checked, so the
	 * drawer listener ignores it instead of relaunching the current screen.
	 */
	public void setSelection(int cod) {
		lastSelected = menu.findItem(cod);
		navView.setCheckedItem(cod);
	}

	/**
	 * Get the arrow ImageView and start an roation animation.
	 */
	private void toggleAccountOptions(Menu menu, ImageView drawerArrowUpDown) {
		// Runs once the 250 ms rotation has ended: each top-level item's visibility is inverted,
		// so two toggles restore the original set, and the arrow drawable is then swapped to match
		// the new state.
		animateArrow(drawerArrowUpDown, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				for (int i = 0; i < menu.size(); i++) {

					menu.getItem(i).setVisible(!menu.getItem(i).isVisible());
				}

				if (!arrowCurrentState_isUP) {
					drawerArrowUpDown.setBackgroundResource(R.drawable.ic_nav_arrow_up);
				} else {
					drawerArrowUpDown.setBackgroundResource(R.drawable.ic_nav_arrow_down);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	/**
	 * React to Navigation Drawer item click events.
	 */
	private void doDrawerSelection() {
		// The previously registered drawer activity is finished first, and the chosen screen is
		// started 300 ms later on the main thread.
		if (GoGameApp.getInstance().getLastDrawerActitivy() != null) {
			GoGameApp.getInstance().getLastDrawerActitivy().finish();
		}
		new Handler().postDelayed(() -> {
			if (lastSelected == null) {
				return;
			}
			Intent i = null;
			switch (lastSelected.getItemId()) {
				case R.id.action_start_play:
					i = new Intent(getBaseContext(), StartPlayActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);

					break;
				case R.id.about_drawer:
					i = new Intent(getBaseContext(), HelpActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;
				case R.id.feedback:
					i = new Intent(getBaseContext(), ContactActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;
				case R.id.add_game:
					// add_game opens the summary screen with open_games set to false.
					goToMyGames(false);
					break;
				case R.id.perfil:
					// The profile screen opens only when Util.hasInternet reports a connection;
					// otherwise a custom toast is shown and nothing starts.
					if (Util.hasInternet(getApplicationContext())) {
						i = new Intent(getBaseContext(), ProfileCustomizationActivity.class);
						i.putExtra(DRAWER, true);
						startActivity(i);
					} else {
						GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
					}


					break;
				case R.id.consoles_edit:
					i = new Intent(getBaseContext(), WelcomeConsolesActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;
				case R.id.ids_edit:
					i = new Intent(getBaseContext(), UserIDEditActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;
				case R.id.options:
					i = new Intent(getBaseContext(), UserAccountDetailsActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;
				case R.id.friends:
					// Reuses the shared friends intent built in setContentView.
					friends.putExtra(DRAWER, true);
					startActivity(friends);
					break;
				case R.id.logout:
					// Logout goes through the app object and starts no activity here; ids not
					// listed in this switch do nothing.
					GoGameApp.getInstance().doLogout(false);
					break;
				case R.id.settings:
					i = new Intent(getBaseContext(), SettingsActivity.class);
					i.putExtra(DRAWER, true);
					startActivity(i);
					break;

			}
		}, 300);
	}

	private boolean isChecked(MenuItem menuItem) {
		// Looks the tapped item up in the current navigation menu to read its checked state.
		return isMenuItemChecked(menuItem, navView.getMenu());
	}

	/**
	 * Reads the current user's nickname, cover image and id into extras, so a logged-in user is
	 * required; the "itens" list extra is set to null.
	 */
	private void goToMyGames(boolean openGames) {
		Intent i = new Intent(this, UserSummaryFragment.class);
		i.putParcelableArrayListExtra("itens", null);
		i.putExtra("nick", GoGameApp.getInstance().getCurrentUser().getNickname());
		i.putExtra("top_image", GoGameApp.getInstance().getCurrentUser().getTop_image());
		i.putExtra("open_games", openGames);
		i.putExtra(DRAWER, true);
		i.putExtra(AppPreference.USER_ID, GoGameApp.getInstance().getCurrentUser().getId());
		startActivity(i, ActivityOptionsCompat.makeBasic().toBundle());
	}

	/**
	 * Scans the items in order. The first item that has a submenu ends the scan with the result of
	 * searching that submenu, so items after it are never compared; a match by id returns its
	 * checked state, and null arguments or no match give false.
	 */
	private boolean isMenuItemChecked(MenuItem item, Menu menu) {
		if (menu != null && item != null) {
			final int size = menu.size();
			for (int i = 0; i < size; i++) {
				final MenuItem childItem = menu.getItem(i);
				if (childItem.hasSubMenu()) {
					return isMenuItemChecked(item, childItem.getSubMenu());
				} else if (childItem.getItemId() == item.getItemId()) {
					return childItem.isChecked();
				}
			}
		}
		return false;
	}

	/**
	 * Rotate the arrow 180° from being pointing up to point down and vice versa.
	 */
	private void animateArrow(ImageView arrow, Animation.AnimationListener animationListener) {
		if (!arrowCurrentState_isUP) {
			RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setFillAfter(true);
			rotate.setDuration(250);
			rotate.setFillEnabled(true);
			arrow.setVisibility(View.INVISIBLE);
			arrow.setVisibility(View.VISIBLE);
			rotate.setAnimationListener(animationListener);
			arrow.startAnimation(rotate);
			// The flag flips as soon as the rotation starts, before the listener's end callback
			// runs.
			arrowCurrentState_isUP = !arrowCurrentState_isUP;
		} else {
			RotateAnimation rotate = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setFillAfter(true);
			rotate.setDuration(250);
			rotate.setFillEnabled(true);
			arrow.setVisibility(View.INVISIBLE);
			arrow.setVisibility(View.VISIBLE);
			rotate.setAnimationListener(animationListener);
			arrow.startAnimation(rotate);
			arrowCurrentState_isUP = !arrowCurrentState_isUP;
		}

	}

	/**
	 * Joins a menu item whose action view is a SearchView: a submitted query goes to onQuery, and
	 * closing the search runs onClose.
	 */
	protected void joinSearchItem(MenuItem searchItem, final Consumer<String> onQuery, final Runnable onClose) {
		((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Only submitted queries reach onQuery; returning false leaves the SearchView's
				// default submit handling in place.
				onQuery.accept(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Typed text is ignored until submit.
				return false;
			}
		});
		searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				onClose.run();
				// Returning true lets the item collapse after onClose has run.
				return true;
			}
		});
	}

	protected void hideMasterEmptyLayout() {
		// Only a visible panel is set to GONE; a panel that is already hidden is left alone.
		if (empty_layout.getVisibility() == View.VISIBLE)
			empty_layout.setVisibility(View.GONE);
	}

	/**
	 * The action button appears only when both a listener and a nonzero button text are given. In
	 * the other case it is set to GONE.
	 */
	protected void showMasterEmptyLayout(@StringRes int messageId, @StringRes int buttonId, @DrawableRes int iconId, View.OnClickListener clickListener) {
		if (clickListener != null && buttonId != 0) {
			empty_action.setVisibility(View.VISIBLE);
			empty_action.setOnClickListener(clickListener);
			empty_action.setText(buttonId);
			empty_action.setTypeface(roboto_Medium);
			empty_action.setEnabled(true);

		} else {
			empty_action.setVisibility(View.GONE);
		}
		// The suggestion block is shown every time, whether or not the action button is.
		suggestion.setVisibility(View.VISIBLE);
		// iconId and messageId are used directly, so both must be valid resources: getString on an
		// invalid id throws, and the icon lookup reads the drawable by that id.
		empty_icon.setImageDrawable(ContextCompat.getDrawable(this, iconId));
		empty_msg.setText(getString(messageId));
		empty_msg.setTypeface(roboto_Regular);
		empty_layout.setVisibility(View.VISIBLE);
		// These colour calls use the theme's resolved primary colour. The overload below replaces
		// the message and icon colours.
		TypedValue primaryColor = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorPrimary, primaryColor, true);
		empty_msg.setTextColor(primaryColor.data);

		ImageViewCompat.setImageTintList(empty_icon, ColorStateList.valueOf(primaryColor.data));

		// The two secondary message views are only restyled here; their text is left unchanged.
		emp_msg_2.setTypeface(roboto_Regular);
		emp_msg_2.setTextColor(primaryColor.data);
		emp_msg_3.setTypeface(roboto_Regular);
		emp_msg_3.setTextColor(primaryColor.data);

	}

	/**
	 * Runs the base version first, then replaces the message colour and the icon tint with the
	 * given colour resources. The secondary messages keep the theme's primary colour.
	 */
	protected void showMasterEmptyLayout(@StringRes int messageId, @StringRes int buttonId, @DrawableRes int iconId, View.OnClickListener clickListener, @ColorRes int textColor, @ColorRes int tintColor) {
		showMasterEmptyLayout(messageId, buttonId, iconId, clickListener);
		empty_layout.setVisibility(View.VISIBLE);
		empty_msg.setTextColor(ContextCompat.getColor(this, textColor));

		ImageViewCompat.setImageTintList(empty_icon, ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), tintColor)));
	}

}
