/*
 * Shows the "msg" extra full screen and finishes itself after 1300 ms. Then, 1500 ms later, it can
 * open InterstitialActivity, so an ad follows about 2.8 seconds after creation. Both timers use
 * Handlers created in onCreate, so they post to the main thread's looper.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.ui.view.ad.InterstitialActivity;

public class TimeDialogActivity extends Activity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.msg)
    TextView msg;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideSystemUI();

        activity = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layot);
        ButterKnife.bind(this);

        msg.setText(getIntent().getStringExtra("msg"));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();

                // The second timer starts only after finish(), so the ad screen opens once the
                // dialog has gone. The finished activity's intent and startActivity stay reachable
                // from this closure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only an intent with "ads" set to true launches the ad. The "ad" string
                        // and the parcelable "event" are passed on under the same keys.
                        if (getIntent().getBooleanExtra("ads", false)) {
                            Intent intentAds = new Intent(getApplicationContext(), InterstitialActivity.class);
                            intentAds.putExtra("ad", getIntent().getStringExtra("ad"));
                            intentAds.putExtra("event", (Event) getIntent().getParcelableExtra("event"));
                            startActivity(intentAds);
                        }
                    }
                }, 1500);
            }
        }, 1300);
    }

    private void hideSystemUI() {
        // Hide the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
