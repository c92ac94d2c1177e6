package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.databinding.ActivityOnboardingBinding;
import evlebex.com.br.gogame.databinding.CardSummaryOnboardingBinding;

/**
 * Onboarding pages shown after the intro: a title, a text and a tip card per page, with next and
 * skip. Past the last page, or on skip, the user goes to the login / sign-up choice.
 */
public class OnboardingActivity extends AppCompatActivity {

	private ActivityOnboardingBinding binding;
	private CardSummaryOnboardingBinding card;
	private String[] titles;
	private String[] texts;
	private String[] tips;
	private int current = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intro starts this screen with a scene transition, so the window features go in
		// before super.onCreate and setContentView.
		configSystemUI();
		super.onCreate(savedInstanceState);
		binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		titles = getResources().getStringArray(R.array.onboarding_titles);
		texts = getResources().getStringArray(R.array.onboarding_texts);
		tips = getResources().getStringArray(R.array.onboarding_tips);

		// The tip card lives in the include frame; its list and "see more" are not used here.
		card = CardSummaryOnboardingBinding.inflate(getLayoutInflater(), binding.include, true);
		card.summary.setVisibility(View.GONE);
		card.seeMoreSummary.setVisibility(View.GONE);

		if (savedInstanceState != null) {
			current = savedInstanceState.getInt("page", 0);
		}

		binding.next.setOnClickListener(v -> {
			if (current < titles.length - 1) {
				current++;
				showPage(true);
			} else {
				goToLogin();
			}
		});
		binding.skip.setOnClickListener(v -> goToLogin());

		showPage(false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("page", current);
	}

	/**
	 * Back steps to the previous page; on the first page it leaves as usual.
	 */
	@Override
	public void onBackPressed() {
		if (current > 0) {
			current--;
			showPage(true);
		} else {
			super.onBackPressed();
		}
	}

	private void showPage(boolean animate) {
		binding.title.setText(titles[current]);
		binding.onboardingText.setText(texts[current]);
		card.header2.setText(tips[current]);
		binding.page.setText(getString(R.string.onboarding_page, current + 1, titles.length));
		boolean last = current == titles.length - 1;
		binding.next.setText(last ? R.string.onboarding_start : R.string.lbl_next);
		binding.skip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);

		if (animate) {
			binding.container.setAlpha(0f);
			binding.container.animate().alpha(1f).setDuration(300).start();
		}
	}

	/**
	 * A new user goes on to the choice between logging in and signing up; onboarding is not kept
	 * in the back stack.
	 */
	private void goToLogin() {
		Intent intent = new Intent(this, StartLoginSignUpActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	private void configSystemUI() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			this.getWindow().setEnterTransition(new Explode());
		}
	}
}
