/*
 * Help and about screen. After the layout is set and views are bound, it sets up the toolbar,
 * builds the licence and terms addresses for the app's language, and passes the feedback id to the
 * base activity's setSelection. Six clickable rows share one onClick handler that maps the clicked
 * view's id to an action. Every action except share opens a web address through
 * SharedUtils.redirectLink; share sends a plain-text link through a chooser. The toolbar's
 * navigation arrow goes back, and any options item closes the screen.
 */
package evlebex.com.br.gogame.ui.view.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.util.general.SharedUtils;

public class HelpActivity extends GoGameBaseActivity {


    public static int PERMISSIONS_REQUEST_READ_CONTACTS = 9123;
    public static int PERMISSIONS_REQUEST_STORAGE = 9124;
    public static int PERMISSIONS_REQUEST_STORAGE_GALLERY = 9126;

    /**
     * Filled in onCreate from the app's current language, so both reflect the language at the time
     * the screen was created.
     */
    private String licences_link;
    private String terms;


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return (super.onOptionsItemSelected(item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_feedback_v2);
        ButterKnife.bind(this);
        setupToolbar();



        licences_link = "https://www.studio.example/EULA/GoGame/licenses-"+ GoGameApp.getLanguage()+".html";
        terms = "https://app.studio.example/terms-"+ GoGameApp.getLanguage()+".html";


        setSelection(R.id.feedback);


    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.licences, R.id.privacy,
            R.id.sinergia, R.id.rate,
            R.id.igdb, R.id.share})
    public void onClick(View view) {
        // privacy has no case of its own and falls to default, so it opens the terms page, as
        // would any other id routed here.
        switch (view.getId()) {
            case R.id.licences:
                showLicences();
                break;
            case R.id.sinergia:
                sinergiaWebSite();
                break;
            case R.id.igdb:
                IGDBWebSite();
                break;
            case R.id.share:
                shareLink();
                break;
            case R.id.rate:
                rateApp();
                break;

            default:
                showTerms();
                break;
        }
    }


    /**
     * The title joins the version string resource with a fixed suffix; the null check covers
     * themes that give no support action bar.
     */
    private void setupToolbar() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.version_go_game) + "2.7.30");
        }

        // Set after setSupportActionBar, so it replaces the navigation handling the action bar
        // installed and the arrow goes back instead of reaching onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    /** -------------------- SELECAO DE OPCOES -------------**/
    private void showTerms() {
        redirectLink(terms);
    }

    private void showLicences() {
        redirectLink(licences_link);

    }

    /**
     * Wrapping the intent in a chooser lets the user pick the sharing app each time, labelled with
     * share_label.
     */
    private void shareLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.facebook.com/example-club/");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_label)));
    }

    private void IGDBWebSite() {
        redirectLink("https://www.igdb.com/");
    }

    private void sinergiaWebSite() {
        redirectLink("http://studio.example/");
    }

    private void rateApp() {
        redirectLink("https://play.google.com/store/apps/details?id=evlebex.com.br.gogame");
    }

    /*** LINKS ***/

    private void redirectLink(String link) {
        // Every web action goes through this one helper, so all links open the same way.
        SharedUtils.redirectLink(this, link, true);
    }

    /*** CONTATOS ***/

    private void talkToUs() {
        startActivity(new Intent(this, ContactActivity.class));
    }


}
