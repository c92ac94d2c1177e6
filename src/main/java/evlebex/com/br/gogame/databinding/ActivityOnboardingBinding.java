/*
 * Binds the activity_onboarding layout, whose root is a RelativeLayout. The root holds a
 * LinearLayout container, a FrameLayout named include and five TextViews. inflate creates the tree
 * and bind resolves each child by ID. A NullPointerException stops construction at the first
 * missing view, so a returned binding never holds a null field. The next and skip controls are
 * TextViews here, not Buttons, so click handling is set on TextView instances.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    /**
     * The root is typed RelativeLayout rather than ConstraintLayout, which sets both getRoot's
     * return type and the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * The field name include comes from the view's ID. It is an ordinary FrameLayout reference,
     * not a nested binding.
     */
    @NonNull
    public final FrameLayout include;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView onboardingText;

    /**
     * page, title and onboardingText are all TextViews and differ only by ID, so swapping them
     * still compiles.
     */
    @NonNull
    public final TextView page;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private. Instances reach callers only through bind, after every view has
     * passed its null check.
     */
    private ActivityOnboardingBinding(@NonNull final RelativeLayout rootView,
            @NonNull final LinearLayout container, @NonNull final FrameLayout include,
            @NonNull final TextView next, @NonNull final TextView onboardingText,
            @NonNull final TextView page, @NonNull final TextView skip,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.include = include;
        this.next = next;
        this.onboardingText = onboardingText;
        this.page = page;
        this.skip = skip;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached, for example for an activity to
        // pass to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching is done by addView and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Searches follow the order container, include, next, onboarding_text, page, skip, title.
        // For example, if next is missing, id ends as R.id.next and onboarding_text is never
        // looked up.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.include;
            FrameLayout include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.onboarding_text;
            TextView onboardingText = rootView.findViewById(id);
            if (onboardingText == null) {
                break missingId;
            }

            id = R.id.page;
            TextView page = rootView.findViewById(id);
            if (page == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = rootView.findViewById(id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new ActivityOnboardingBinding((RelativeLayout) rootView, container, include, next,
                    onboardingText, page, skip, title);
        }
        // The numeric id is converted to its resource name, so the message shows a readable entry
        // such as id/skip instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
