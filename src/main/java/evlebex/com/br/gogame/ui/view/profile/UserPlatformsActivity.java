/*
 * Shows a user's gaming and streaming platform IDs as Console rows in a RecyclerView through
 * IdsHorizontalAdapter, or an empty-state layout when the user has none. onCreate binds the views
 * and fills the list from the Intent's USER and ITENS extras. When the shown user has the same id
 * as GoGameApp's current user, the list is rebuilt from the app's own User by setupConsoles, both
 * in onCreate and on every onResume, so IDs changed in UserIDEditActivity show up on return. That
 * owner also gets an edit menu entry and an add button on the empty layout. The enter transition
 * is postponed in onCreate and restarted at the end of setupConsoles.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.profile.adapter.IdsHorizontalAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.ArrayList;

public class UserPlatformsActivity extends GoGameBaseActivity {
    /**
     * Rows currently shown: first the ITENS extra, which may be null, and later the list that
     * setupConsoles builds.
     */
    private ArrayList<Console> itens;
    private IdsHorizontalAdapter idsHorizontalAdapter;
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.info_container) RelativeLayout infoContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * The user whose IDs are shown. Its id is compared with GoGameApp's current user to decide
     * whether editing is offered.
     */
    private User currentUser;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or requestFeature throws.
        // Turning off the overlap makes enter and return transitions wait for the other side to
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setAllowEnterTransitionOverlap(false);
            getWindow().setAllowReturnTransitionOverlap(false);
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        // Holds the enter transition until the rows are ready;
        // supportStartPostponedEnterTransition in setupConsoles releases it.
        supportPostponeEnterTransition();
        setContentView(R.layout.activity_platforms);

        // Binding has to follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.removeAllViewsInLayout();

        // The "header" transition name pairs the toolbar with a shared element of the calling
        // screen. The icon and title are set 300 ms later, and the runnable checks toolbar for
        // null because it runs after onCreate returns.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setTransitionName("header");
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(toolbar != null) {
                        toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
                        getSupportActionBar().setTitle(getString(R.string.platforms_id_s));
                    }
                }
            }, 300);
        }

        currentUser = getIntent().getParcelableExtra(AppPreference.USER);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bt_default_color));

        // The adapter is built with whatever the extra holds, null included. The empty check just
        // below covers both null and zero items.
        itens = getIntent().getParcelableArrayListExtra(AppPreference.ITENS);
        idsHorizontalAdapter = new IdsHorizontalAdapter(itens, this,currentUser);
        Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
        if (itens == null || itens.size() == 0) {
            // For the owner, the empty layout gets an add button that opens UserIDEditActivity
            // with "drawer" set to true. Other users get a 0 label and a null listener, so no
            // action is offered.
            if(GoGameApp.getInstance().getCurrentUserId().equals(currentUser.getId())){
                showMasterEmptyLayout(R.string.no_platforms_here, R.string.add_platform, R.drawable.ic_joystick,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(view.getContext(), UserIDEditActivity.class);
                                intent.putExtra("drawer", true);
                                startActivity(intent);
                            }
                        }, R.color.barCor, R.color.barCor);

            } else{
                showMasterEmptyLayout(R.string.no_platforms_here, 0, R.drawable.ic_joystick,
                        null, R.color.barCor, R.color.barCor);
            }

        }

        // list is declared public, so it is null-checked before the decoration, layout manager and
        // adapter are attached.
        if (list != null) {
            list.addItemDecoration(new GoGameCustomItemDecoration(this));
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(idsHorizontalAdapter);
        }
        // For the owner, the extras are replaced with IDs read from GoGameApp's current User.
        if(currentUser != null && GoGameApp.getInstance().getCurrentUser().getId().equals(currentUser.getId())) {
            setupConsoles(GoGameApp.getInstance().getCurrentUser());
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after UserIDEditActivity closes, so the
        // rows match the app's current User.
        if(GoGameApp.getInstance().getCurrentUserId().equals(currentUser.getId())) {
            setupConsoles(GoGameApp.getInstance().getCurrentUser());
        }
        super.onResume();
    }

    /**
     * Builds one Console for each non-empty ID in a fixed order: Steam, PSN, Xbox, Nintendo, Game
     * Center, Google Play, Battle.net, Origin, YouTube, Twitch, Uplay. Each row gets a drawable id
     * as its icon, an AppPreference constant as its name and the ID text as its label. For
     * example, a user with only a PSN ID and a Twitch ID set gets two rows, PSN first and TWICH
     * second. A null user leaves everything unchanged.
     */
    private void setupConsoles(User currentUser) {
        if(currentUser == null) return;
        // This local list hides the RecyclerView field of the same name, so the view is reached as
        // this.list further down.
        ArrayList<Console> list = new ArrayList<>();

        if(currentUser.getSteam_id() != null && currentUser.getSteam_id().length() > 0){
            Console console = new Console();
            // The icon is stored as the drawable's resource id written out as decimal text.
            console.setIcon(String.valueOf(R.drawable.ico_set_idsteam));
            console.setName(AppPreference.STEAM);
            console.setLabel(currentUser.getSteam_id());
            list.add(console);
        }

        if(currentUser.getPsn_id() != null && currentUser.getPsn_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idpsn));
            console.setName(AppPreference.PSN);
            console.setLabel(currentUser.getPsn_id());
            list.add(console);
        }

        if(currentUser.getXboxlive_id() != null && currentUser.getXboxlive_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idlive));
            console.setName(AppPreference.XBOX);
            console.setLabel(currentUser.getXboxlive_id());
            list.add(console);
        }

        if(currentUser.getNintendo_id() != null && currentUser.getNintendo_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idnintendo));
            console.setName(AppPreference.NITENDO);
            console.setLabel(currentUser.getNintendo_id());
            list.add(console);
        }

        if(currentUser.getGamecenter_id() != null && currentUser.getGamecenter_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_network_idgamecenter));
            console.setName(AppPreference.GAMECENTER);
            console.setLabel(currentUser.getGamecenter_id());
            list.add(console);
        }

        if(currentUser.getGoogleplay_id() != null && currentUser.getGoogleplay_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_network_idgoogleplay));
            console.setName(AppPreference.PLAYCENTER);
            console.setLabel(currentUser.getGoogleplay_id());
            list.add(console);
        }
        if(currentUser.getBattlenet_id() != null && currentUser.getBattlenet_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idbattle_w));
            console.setName(AppPreference.BATTLENET);
            console.setLabel(currentUser.getBattlenet_id());
            list.add(console);
        }

        if(currentUser.getOrigin_id() != null && currentUser.getOrigin_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idorigin_w));
            console.setName(AppPreference.ORIGIN_EA);
            console.setLabel(currentUser.getOrigin_id());
            list.add(console);
        }

        if(currentUser.getYoutube_id() != null && currentUser.getYoutube_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idyoutube));
            console.setName(AppPreference.YOUTUBE_S);
            console.setLabel(currentUser.getYoutube_id());
            list.add(console);
        }
        if(currentUser.getTwitch_id() != null && currentUser.getTwitch_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_idtwitch));
            console.setName(AppPreference.TWICH);
            console.setLabel(currentUser.getTwitch_id());
            list.add(console);
        }
        if(currentUser.getUplay_id() != null && currentUser.getUplay_id().length() > 0){
            Console console = new Console();
            console.setIcon(String.valueOf(R.drawable.ico_set_iduplay));
            console.setName(AppPreference.UPLAY);
            console.setLabel(currentUser.getUplay_id());
            list.add(console);
        }

        // The adapter is built with the field currentUser (the displayed user), not with the
        // parameter (the app's user). The two have the same id whenever this method is called.
        this.itens = list;
        idsHorizontalAdapter = new IdsHorizontalAdapter(itens, this, this.currentUser);
        Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
        // With no rows, the RecyclerView is hidden and the empty layout is shown, with the same
        // owner and non-owner split as in onCreate.
        if (itens.size() == 0) {
            if (this.list != null) this.list.setVisibility(View.GONE);
            if(GoGameApp.getInstance().getCurrentUserId().equals(this.currentUser.getId())){
                showMasterEmptyLayout(R.string.no_platforms_here, R.string.add_platform, R.drawable.ic_joystick,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(view.getContext(), UserIDEditActivity.class);
                                intent.putExtra("drawer", true);
                                startActivity(intent);
                            }
                        }, R.color.barCor, R.color.barCor);
            } else{
                showMasterEmptyLayout(R.string.no_platforms_here, 0, R.drawable.ic_joystick,
                        null, R.color.barCor, R.color.barCor);
            }

        } else {
            // With rows, the empty layout is hidden and the view gets a freshly built adapter and
            // layout manager, plus an item decoration only if it has none yet.
            hideMasterEmptyLayout();
            if (this.list != null) {
                this.list.setVisibility(View.VISIBLE);
                if (this.list.getItemDecorationCount() == 0) {
                    this.list.addItemDecoration(new GoGameCustomItemDecoration(this));
                }
                this.list.setLayoutManager(new LinearLayoutManager(this));
                this.list.setAdapter(idsHorizontalAdapter);
            }
        }
        // Releases the enter transition postponed in onCreate, now that the list content is set.
        supportStartPostponedEnterTransition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit entry opens UserIDEditActivity. Every other item, the toolbar's back arrow
        // included, goes back.
        if(item.getItemId() == R.id.edit){
            Intent it = new Intent(this, UserIDEditActivity.class);
            it.putExtra("drawer", true);
            startActivity(it);
        } else{
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit menu is inflated only when the displayed user has the same id as the app's
        // current user.
        if(currentUser != null && currentUser.getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            getMenuInflater().inflate(R.menu.platforms_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reveals infoContainer from (x, y), growing from radius 0 to 1.1 times its larger side. A
     * 1080×1920 container ends at radius 2112. Below Lollipop it goes back instead of animating.
     */
    protected void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float finalRadius = (float) (Math.max(infoContainer.getWidth(), infoContainer.getHeight()) * 1.1);

            // create the animator for this view (the start radius is zero)
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(infoContainer, x, y, 0, finalRadius);
            // The reveal runs for 2000 ms and speeds up over its length, because of the
            // AccelerateInterpolator.
            circularReveal.setDuration(2000);

            // make the view visible and start the animation
            infoContainer.setVisibility(View.VISIBLE);

            circularReveal.setInterpolator(new AccelerateInterpolator());
            // start the animation
            circularReveal.start();
        }else{
            onBackPressed();
        }
    }

    /**
     * Hides infoContainer by shrinking a circle from 3.1 times its larger side down to 0; a
     * 1080×1920 container starts at radius 5952. After that it leaves the screen. Below Lollipop
     * it goes back at once.
     */
    protected void unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            onBackPressed();
        } else {
            float startRadius = (float) (Math.max(infoContainer.getWidth(), infoContainer.getHeight()) * 3.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                    infoContainer,
                    infoContainer.getWidth(),
                    infoContainer.getWidth(),
                    startRadius, 0);
            circularReveal.setDuration(450);
            // Going back waits for the animation to end, so the container turns invisible before
            // the activity closes.
            circularReveal.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    infoContainer.setVisibility(View.INVISIBLE);
                    onBackPressed();

                }
            });
            // start the animation
            circularReveal.start();
        }
    }
}
