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
 * A view binding class for the layout {@code R.layout.console_horizontal_simple_big}.
 */
public final class ConsoleHorizontalSimpleBigBinding implements ViewBinding {
    /**
     * Same reference as consoleItem; the layout consists of a single ImageView used as both root
     * and item.
     */
    private final ImageView rootView;

    public final ImageView consoleItem;

    /**
     * Instances are created only through the static {@code inflate} and {@code bind} methods.
     *
     * @param rootView the view this binding is for
     * @param consoleItem the value for {@link #consoleItem}
     */
    private ConsoleHorizontalSimpleBigBinding(ImageView rootView, ImageView consoleItem) {
        this.rootView = rootView;
        this.consoleItem = consoleItem;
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
    public static ConsoleHorizontalSimpleBigBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ConsoleHorizontalSimpleBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives correct layout params without attaching, so the view
        // is added at most once below.
        View root = inflater.inflate(R.layout.console_horizontal_simple_big, parent, false);
        if (attachToParent) {
            // Reached only when attaching is requested; a null parent here throws
            // NullPointerException.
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
    public static ConsoleHorizontalSimpleBigBinding bind(@NonNull View rootView) {
        // Explicit check so a null root fails with a named message instead of a bare cast error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the item view; if the layout root is not an ImageView this cast
        // throws ClassCastException.
        ImageView consoleItem = (ImageView) rootView;

        return new ConsoleHorizontalSimpleBigBinding((ImageView) rootView, consoleItem);
    }
}
