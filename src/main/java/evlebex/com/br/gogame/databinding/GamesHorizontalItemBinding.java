/*
 * Wraps the games_horizontal_item layout, whose root is itself the ImageView exposed as avatar, so
 * the binding holds one view under two names. Both inflate overloads build the view tree and pass
 * it to bind, which checks the root and casts it.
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

public final class GamesHorizontalItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView avatar;

    private GamesHorizontalItemBinding(@NonNull ImageView rootView, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamesHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, and false keeps the
        // inflater from attaching. The view is added below only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.games_horizontal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamesHorizontalItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here; avatar and rootView end
        // up as the same object.
        ImageView avatar = (ImageView) rootView;

        return new GamesHorizontalItemBinding((ImageView) rootView, avatar);
    }
}
