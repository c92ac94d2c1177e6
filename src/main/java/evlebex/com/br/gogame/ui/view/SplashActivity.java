/*
 * Sets no layout and does no work itself: GoGamePresenter, built with this activity given twice,
 * does it, and may close the activity through finishActivity.
 */
package evlebex.com.br.gogame.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import evlebex.com.br.gogame.presenter.base.GoGamePresenter;
import evlebex.com.br.gogame.presenter.base.GoGameView;

/**
 * The launcher: hosts GoGamePresenter, which opens the first screen the session calls for.
 */
public class SplashActivity extends AppCompatActivity implements GoGameView {

    private GoGamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoGamePresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is cleared before the activity itself is destroyed.
        presenter.clear();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
