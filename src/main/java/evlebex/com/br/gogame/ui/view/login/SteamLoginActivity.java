/*
 * Runs the Steam community OpenID sign-in in a WebView and hands the resulting id back to the
 * caller. The page loads the OpenID login URL, whose return address uses GO_GAME as its host. On
 * each page start the client checks whether that host was reached and pulls the id from the
 * openid.identity query parameter. It then returns the id as the steamid extra with result code 21
 * and finishes, or shows an error toast.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;

public class SteamLoginActivity extends AppCompatActivity {

    private static final String GO_GAME = "GoGameActivity";

    /**
     * realm and return_to both use GO_GAME as a host; the redirect to that host is intercepted in
     * onPageStarted and its loading stopped.
     */
    private String url = "https://steamcommunity.com/openid/login?openid.claimed_id=http://specs.openid.net/auth/2.0/identifier_select&openid.identity=http://specs.openid.net/auth/2.0/identifier_select&openid.mode=checkid_setup&openid.ns=http://specs.openid.net/auth/2.0&openid.realm=https://"+GO_GAME+"&openid.return_to=https://"+GO_GAME+"/signin/";
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        webView = new WebView(this);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // When url changes
        webView.setWebViewClient(new WebViewClient() {

            // Page started loading
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                SteamLoginActivity.this.setTitle(url);

                // Check URL
                final Uri loc = Uri.parse(url);
                // Hosts are case-insensitive and come back lowercased, so the comparison uses
                // GO_GAME in lower case.
                if (loc.getAuthority().equals(GO_GAME.toLowerCase()))
                {
                    // User logged in and page redirected
                    webView.stopLoading();
                    String steamId = loc.getQueryParameter("openid.identity");
                    // Keep only the last path segment of the identity URL
                    steamId = Uri.parse(steamId).getLastPathSegment();
                    if(steamId != null && steamId.length()>0){
                        Intent intent = new Intent();
                        intent.putExtra("steamid", steamId);
                        setResult(21,intent);
                        finish();
                    }else{
                        GoGameApp.getInstance().showCustomToast("Steam Login Error");
                    }

                }

                // The WebView becomes the screen's content only once a page starts loading.
                SteamLoginActivity.this.setContentView(webView);
            }

        });

        // Load SteamCommunity login page
        webView.loadUrl(url);

    }

}
