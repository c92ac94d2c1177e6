/*
 * Wraps the games_horizontal_item_size layout, whose root is the ImageView exposed as avatar, so
 * rootView and avatar are one object. Both inflate overloads build the tree and hand it to bind,
 * which checks the root and casts it.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GamesHorizontalItemSizeBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView avatar;

    private GamesHorizontalItemSizeBinding(@NonNull ImageView rootView, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesHorizontalItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamesHorizontalItemSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false stops the inflater from attaching. The
        // view is added below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.games_horizontal_item_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamesHorizontalItemSizeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type than ImageView throws ClassCastException at this cast.
        ImageView avatar = (ImageView) rootView;

        return new GamesHorizontalItemSizeBinding((ImageView) rootView, avatar);
    }
}
