/*
 * Shows a full-screen message that closes itself after a delay. onCreate hides the status bar,
 * inflates the layout, binds the views, puts the "msg" extra into the text view, and posts
 * finish() to the main thread after EXTRA_DELAY milliseconds.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;

public class TimeDialog extends Activity {

    public static String EXTRA_DELAY = "EXTRA_DELAY";

    @BindView(R.id.icon)
        ImageView icon;
    @BindView(R.id.msg)
        TextView msg;

    private Activity activity;
    private int delay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideSystemUI();

        activity = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layot);
        ButterKnife.bind(this);

        msg.setText(getIntent().getStringExtra("msg"));

        // Without a delay extra the default is 1500 ms, so a plain intent closes the dialog after
        // 1.5 seconds.
        delay = getIntent().getIntExtra(EXTRA_DELAY, 1500);

        new Handler().postDelayed(() -> {
            activity.finish();
        }, delay);
    }

    private void hideSystemUI() {
        // Hide the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
