package evlebex.com.br.gogame.ui.view.image;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.databinding.ImageviewFullscreenBinding;

/**
 * Shows the picture at the "url" extra (a chat image) full screen, with pinch and double-tap
 * zoom; a spinner runs while it loads and a message replaces it if the load fails.
 */
public class FullscreenImageViewActivity extends AppCompatActivity {

    private ImageviewFullscreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageviewFullscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.info.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            showError();
            return;
        }

        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showError();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.loading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.avatar);

        // A tap outside the picture (on the message or the frame) closes the screen.
        binding.mRoot.setOnClickListener(v -> finish());
        binding.info.setOnClickListener(v -> finish());
    }

    private void showError() {
        binding.loading.setVisibility(View.GONE);
        binding.info.setText(R.string.image_load_error);
        binding.info.setVisibility(View.VISIBLE);
    }
}
