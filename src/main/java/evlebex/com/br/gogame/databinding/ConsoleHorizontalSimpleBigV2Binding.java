package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * A view binding class for the layout {@code R.layout.console_horizontal_simple_big_v2}.
 */
public final class ConsoleHorizontalSimpleBigV2Binding implements ViewBinding {
    /**
     * Same object as consoleItem; here the single root view is a TextView, unlike the ImageView of
     * the non-V2 layout.
     */
    private final TextView rootView;

    public final TextView consoleItem;

    /**
     * Instances are created only through the static {@code inflate} and {@code bind} methods.
     *
     * @param rootView the view this binding is for
     * @param consoleItem the value for {@link #consoleItem}
     */
    private ConsoleHorizontalSimpleBigV2Binding(TextView rootView, TextView consoleItem) {
        this.rootView = rootView;
        this.consoleItem = consoleItem;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent {@code ViewGroup}.
     *
     * @param inflater the layout inflater
     * @return an item layout binding class instance
     */
    @NonNull
    public static ConsoleHorizontalSimpleBigV2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ConsoleHorizontalSimpleBigV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment, if any, happens in the next step.
        View root = inflater.inflate(R.layout.console_horizontal_simple_big_v2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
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
    public static ConsoleHorizontalSimpleBigV2Binding bind(@NonNull View rootView) {
        // Fails fast with the parameter name when a null view reaches this method from Java.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Binding fails with ClassCastException if the layout root is changed from a TextView.
        TextView consoleItem = (TextView) rootView;

        return new ConsoleHorizontalSimpleBigV2Binding((TextView) rootView, consoleItem);
    }
}
