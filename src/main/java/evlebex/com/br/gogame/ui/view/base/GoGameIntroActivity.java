/*
 * Plays an intro screen, then opens onboarding when the start button is tapped. The icon rises and
 * grows while the title and description fade in, with the description finishing 200 ms after the
 * title. configSystemUI runs before super.onCreate and setContentView because window features must
 * be requested before any content is added. The start button reuses one intent that carries
 * CLEAR_TOP and launches it with a scene transition, which lets the Explode exit transition play.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.login.OnboardingActivity;

public class GoGameIntroActivity extends AppCompatActivity {

	/**
	 * Base timing in milliseconds: the icon moves over 800, the title fades over 1600 and the
	 * description over 1800.
	 */
	public static final int DURATION = 800;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.desc)
	TextView desc;
	@BindView(R.id.start)
	Button start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		configSystemUI();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		ButterKnife.bind(this);
		this.getWindow().setBackgroundDrawableResource(R.drawable.main_gradient_image);
		Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/righteous.ttf");
		title.setTypeface(titleFont);

		Typeface descFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
		desc.setTypeface(descFont);
		// The icon moves 300 pixels up after a 200 ms delay, easing out with decelerate_quint.
		icon.animate()
				.translationY(-300)
				.setDuration(DURATION)
				.setStartDelay(200)
				.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.decelerate_quint))
				.start();

		// The icon grows to 1.4 times its size on both axes over DURATION.
		icon.animate()
				.scaleX(1.4f)
				.scaleY(1.4f)
				.setDuration(DURATION)
				.start();
		title.animate().alpha(1).setDuration(DURATION * 2).start();
		desc.animate().alpha(1).setDuration(DURATION * 2 + 200).start();

		Intent reg = new Intent(this, OnboardingActivity.class);
		reg.setAction("4");
		reg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		start.setOnClickListener((View v) -> {
			// API 21 and above use the framework scene transition; older versions use the compat
			// helper with no shared elements.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				startActivity(reg, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
			} else {
				startActivity(reg, ActivityOptionsCompat.makeSceneTransitionAnimation(this, null).toBundle());
			}
		});


	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	private void configSystemUI() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Activity and content transitions are enabled on API 21 and above, with Explode as
			// the exit transition shown when onboarding starts.
			this.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
			this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			this.getWindow().setExitTransition(new Explode());
		}
	}

}
