/*
 * Entry screen offering two paths: each button tags the choice through StartLoginTagging, then
 * opens the login or sign-up screen and closes itself.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.login.tagging.StartLoginTagging;

public class StartLoginSignUpActivity extends AppCompatActivity {

	private StartLoginTagging tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_login_signup);
        ButterKnife.bind(this);
		tracking = new StartLoginTagging();
    }

    @OnClick(R.id.bt_login)
    public void onClickLogin() {
		// CLEAR_TOP with NEW_TASK starts the login screen at the top of its task, and finish()
		// removes this chooser so Back does not return to it.
		tracking.tagClick(StartLoginTagging.ALREADY_REGISTERED);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
		finish();
    }

    @OnClick(R.id.bt_signup)
    public void onClickSignup() {
		// Same flow as onClickLogin, with the sign-up tag and the sign-up screen.
		tracking.tagClick(StartLoginTagging.FIRST_ACCESS);
        Intent intent = new Intent(this, SignUpActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
		finish();
    }
}
