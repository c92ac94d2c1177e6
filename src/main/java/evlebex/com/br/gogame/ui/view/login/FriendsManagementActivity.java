/*
 * Hosts a friend-finding screen: a toolbar with an up arrow and a drawer toggle, above a tab strip
 * and pager whose tab titles come from a string array and whose pages are two FriendsFindFragment
 * instances. onCreate binds views first, because setSupportActionBar and setupTabs need the bound
 * toolbar and tab fields. A list of three connection options is built at start and rebuilt
 * whenever a Console event arrives on EventBus, which the activity joins in onStart and leaves in
 * onDestroy. A contact-permission result either records a one-time denial flag or posts a
 * PhoneContact event.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.wasp.Wasp;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.PhoneContact;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.friends.FriendsFindFragment;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.view.login.adapter.ConnectOptionsdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendsManagementActivity extends GoGameBaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.profile_tab)
	TabLayout profileTab;
	private Adapter pageAdapter;

	@BindView(R.id.viewPager)
	ViewPager viewPager;

    private FriendsAdapter friends_adapter;
    
    private LinearLayoutManager layoutManager; 
    private GoGameAPI.UserOperations service;
    private Gson gson;
    
    private ConnectOptionsdapter consoleLabelsGridAdapter;
	private boolean registered;
	Collection<String> permissions = Arrays.asList("public_profile", "email","user_friends");
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	setContentView(R.layout.friends_management_v2);

		ButterKnife.bind(this);
		initOptionsAdapter();
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getString(R.string.find_friends_on));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
    	
    	service = new Wasp.Builder(this).setEndpoint("https://api.backend.example/index.php").build().create(GoGameAPI.UserOperations.class);

        if (gson == null) {
    		gson = new Gson();
    	}

		setupTabs();


		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
		drawerLayout.addDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the up arrow, closes the screen.
		finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Options are ordered Facebook, Steam, phone, which is not the order of their ids (2, 1, 3);
	 * each call replaces the previous adapter with a fresh one.
	 */
	public void initOptionsAdapter() {
		Console steam = new Console("1");
		steam.setLabel("Steam");
		steam.setIcon("https://steamstore-a.akamaihd.net/public/shared/images/responsive/share_steam_logo.png");
		Console facebook = new Console("2");
		facebook.setLabel("Facebook");
		facebook.setIcon("https://www.facebook.com/images/fb_icon_325x325.png");
		Console phone = new Console("3");
		phone.setIcon("http://www.clker.com/cliparts/0/f/c/2/1195445181899094722molumen_phone_icon.svg.hi.png");
		phone.setLabel("Telefone");

		ArrayList<Console> datas = new ArrayList<Console>();
		datas.add(facebook);
		datas.add(steam);
		datas.add(phone);
		consoleLabelsGridAdapter = new ConnectOptionsdapter(datas, FriendsManagementActivity.this);
	}

	private void setupTabs() {
		pageAdapter = new Adapter(getSupportFragmentManager(), this);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Up to three pages on each side of the current one stay alive instead of being destroyed.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pageAdapter);
		profileTab.setupWithViewPager(viewPager);
		profileTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				viewPager.setCurrentItem(tab.getPosition(), true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				super.onTabUnselected(tab);
			}

		});
		// Stepping to positions 1 and 2 and back to 0 ends with the first tab selected; ViewPager
		// clamps a position past the last page to the last page.
		viewPager.setCurrentItem(0, true);
		viewPager.setCurrentItem(1, true);
		viewPager.setCurrentItem(2, true);

		viewPager.setCurrentItem(0, true);

	}

	public class Adapter extends FragmentPagerAdapter {

		/**
		 * Read when the adapter is created; its length sets the number of tabs, and each entry is
		 * one tab's title.
		 */
		private String tabTitles[] = getResources().getStringArray(R.array.friends_options);
		private ArrayList<Fragment> itens = new ArrayList<>();
        private Context context;
		Adapter(FragmentManager fm,Context context) {
			super(fm);

            this.context = context;
			// Both pages are created once here and returned by position from getItem, so position
			// 0 maps to newInstance(0) and position 1 to newInstance(1).
			itens.add(FriendsFindFragment.newInstance(0));
			itens.add(FriendsFindFragment.newInstance(1));
		}

		@Override
		public Fragment getItem(int position) {
			return itens.get(position);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}


		View getTabView(int position) {
			// Inflated with no parent, so the root's layout params from the XML are not applied
			// until the view is added somewhere.
			View tab = LayoutInflater.from(context).inflate(R.layout.menu_item_find_friends, null);
			TextView txt_title = (TextView) tab.findViewById(R.id.txt_title);
			txt_title.setText(tabTitles[position]);
			return tab;
		}

        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

	}
	






    
    //Subs
    @Subscribe
    public void onReceived(Console console) {
    	// Any Console posted on EventBus, whatever its content, just rebuilds the same three fixed
    	// options.
    	initOptionsAdapter();

    }




	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();

	}
	@Override
	protected void onStart() {
		// onStart runs again each time the screen comes back, and EventBus rejects registering the
		// same subscriber twice, so the flag limits registration to the first start; it is never
		// reset because unregistering happens only in onDestroy.
		if (!registered){
			registered = true;
			EventBus.getDefault().register(this);
		}
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults){
		// The request code is not checked. Only a denied first result sets the one-time flag; a
		// grant, and also an empty result array such as from a cancelled request, posts
		// PhoneContact(2).
		if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
			Once.markDone("contact_permission_denied");
		}else {


			EventBus.getDefault().post(new PhoneContact(2));
		}

	}


}
