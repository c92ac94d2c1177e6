package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * A view binding class for the layout {@code R.layout.console_avatar}.
 */
public final class ConsoleAvatarBinding implements ViewBinding {
    /**
     * Holds the same object as consoleAvatar, typed as ImageView because the layout root is the
     * image itself.
     */
    private final ImageView rootView;

    public final ImageView consoleAvatar;

    /**
     * Instances are created only through the static {@code inflate} and {@code bind} methods.
     *
     * @param rootView the view this binding is for
     * @param consoleAvatar the value for {@link #consoleAvatar}
     */
    private ConsoleAvatarBinding(ImageView rootView, ImageView consoleAvatar) {
        this.rootView = rootView;
        this.consoleAvatar = consoleAvatar;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent {@code ViewGroup}.
     *
     * @param inflater the layout inflater
     * @return an item layout binding class instance
     */
    @NonNull
    public static ConsoleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Standard view binding inflater method which inflates a view based on a parent {@code ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent an optional parent {@code ViewGroup} to inflate the view to
     * @param attachToParent whether to attach the inflated layout to the {@code ViewGroup}
     * @return an item layout binding class instance
     */
    @NonNull
    public static ConsoleAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // is done separately below so the returned root is always the inflated view.
        View root = inflater.inflate(R.layout.console_avatar, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here, so
            // callers must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds provided {@code rootView} to a new binding class instance.
     *
     * @param rootView the view to bind to
     * @return an item layout binding class instance
     */
    @NonNull
    public static ConsoleAvatarBinding bind(@NonNull View rootView) {
        // The annotation does not stop Java callers passing null, so the check fails early with
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an ImageView, or this cast throws ClassCastException; no child lookup
        // is done because the root is the only view.
        ImageView consoleAvatar = (ImageView) rootView;

        return new ConsoleAvatarBinding((ImageView) rootView, consoleAvatar);
    }
}
