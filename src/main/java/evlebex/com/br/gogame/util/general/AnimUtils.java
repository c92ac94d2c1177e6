/*
 * Shows or hides a view by animating its layout height. expand measures the view's full natural
 * height at its parent's width, makes it visible at 1 px and grows it to that height. collapse
 * shrinks it from its last measured height to 0, then sets it GONE. On the last frame both set the
 * height back to WRAP_CONTENT. Both set their duration through duration(), and both write the
 * view's LayoutParams, so the view must already have them.
 */
package evlebex.com.br.gogame.util.general;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Height animations that show or hide a view by growing it from 0 or shrinking it to 0.
 */
public class AnimUtils {

    /**
     * Only static helpers; no instances.
     */
    private AnimUtils() {
    }

    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // Uses the parent's width once it has been laid out, else the view's own; if both are 0
        // the width is left UNSPECIFIED so a height can still be measured.
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : view.getWidth();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED height lets the measured height be the content's full height, not the
        // view's current (possibly 0) height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // 1, not 0: some versions skip the layout of a view of height 0
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end WRAP_CONTENT replaces the fixed target so the view can follow later
                // content changes; before that, targetHeight 300 at time 0.5 gives 150, and at
                // 0.001 gives 0, raised to 1.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : Math.max(1, (int) (targetHeight * interpolatedTime));
                // A changed LayoutParams height only takes effect after a new layout pass, so
                // every frame requests one.
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework this animation changes the view's size.
                return true;
            }
        };
        // For example 300 px at density 2 gives 150 ms.
        animation.setDuration(duration(view, targetHeight));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        // Uses the height from the last measure, so the view should have been laid out; a height
        // of 0 gives a 1 ms animation.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Restoring WRAP_CONTENT after hiding lets a later expand or visibility change
                // start from the natural size, not 0.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example initialHeight 200 at time 0.25 gives 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(view, initialHeight));
        view.startAnimation(animation);
    }

    /** About 1 dp per millisecond. */
    private static long duration(View view, int height) {
        // Pixels divided by density, truncated; 45 px at density 3 gives 15 ms, and Math.max keeps
        // zero or tiny heights at 1 ms.
        return Math.max(1, (int) (height / view.getContext().getResources().getDisplayMetrics().density));
    }
}
