/*
 * Shows one full-screen interstitial ad for the ad unit passed in the intent, and closes itself
 * when the ad is closed or fails to load. An optional event passed with the intent is handed to
 * the app's goToEvent when the activity stops.
 */
package evlebex.com.br.gogame.ui.view.ad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.di.GoGameApp;

public class InterstitialActivity extends AppCompatActivity {

    String adUnit;
    InterstitialAd mInterstitialAd;
    private Event payload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        AdRequest adrq = new AdRequest.Builder()
                .build();

        if(getIntent().hasExtra("ad")){
            adUnit = getIntent().getStringExtra("ad");
        } else {
            // finish only schedules the close, so the return keeps the ad from being set up
            // without an ad unit.
            finish();
            return;
        }

        if(getIntent().hasExtra("event")){
            // The event is optional; without it onStop opens nothing.
            payload = getIntent().getParcelableExtra("event");
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adUnit);
        mInterstitialAd.loadAd(adrq);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Once the ad is shown, the listener is swapped so that closing the ad, or a
                    // later load failure, ends the activity; the other callbacks do nothing.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdClosed() {
                            finish();
                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            finish();
                        }

                        @Override
                        public void onAdLeftApplication() {

                        }
                    });
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure of the first load also ends the activity, so the user is not left
                // waiting on the ad screen.
                finish();
            }
        });



    }

    @Override
    protected void onStop() {
        GoGameApp app = GoGameApp.getInstance();
        // onStop runs when the ad covers this activity and again when it finishes; the event opens
        // at the first of them only.
        if(payload != null){
            app.goToEvent(payload, InterstitialActivity.this);
            payload = null;
        }
        super.onStop();
    }
}
