/*
 * Binds the counter_event_view layout, whose root is a LinearLayout, to typed fields for three
 * ConstraintLayout sections and nine TextViews. Callers either use inflate, which inflates the
 * layout, optionally adds it to a parent and then hands it to bind, or call bind directly on a
 * view inflated elsewhere. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. The private constructor is reached
 * only from bind, so a built instance always holds a non-null view for every field, and none of
 * them can change afterwards.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * A view binding class for the layout {@code R.layout.counter_event_view}.
 */
public final class CounterEventViewBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout whose root is another type
     * fails with ClassCastException, but only after every child lookup has succeeded.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below matches one id looked up in bind and is set once by the constructor.
     */
    public final ConstraintLayout MinuteConstraintLayout;

    public final ConstraintLayout dayConstraintLayout;

    public final ConstraintLayout hourConstraintLayout;

    public final TextView textView2;

    public final TextView tvDay;

    public final TextView tvDiverDay;

    public final TextView tvHour;

    public final TextView tvHourDiv;

    public final TextView tvInfoDias;

    public final TextView tvInfoHour;

    public final TextView tvInfoMinuto;

    public final TextView tvMinute;

    /**
     * Instances are created only through the static {@code inflate} and {@code bind} methods.
     *
     * @param rootView the view this binding is for
     * @param MinuteConstraintLayout the value for {@link #MinuteConstraintLayout}
     * @param dayConstraintLayout the value for {@link #dayConstraintLayout}
     * @param hourConstraintLayout the value for {@link #hourConstraintLayout}
     * @param textView2 the value for {@link #textView2}
     * @param tvDay the value for {@link #tvDay}
     * @param tvDiverDay the value for {@link #tvDiverDay}
     * @param tvHour the value for {@link #tvHour}
     * @param tvHourDiv the value for {@link #tvHourDiv}
     * @param tvInfoDias the value for {@link #tvInfoDias}
     * @param tvInfoHour the value for {@link #tvInfoHour}
     * @param tvInfoMinuto the value for {@link #tvInfoMinuto}
     * @param tvMinute the value for {@link #tvMinute}
     */
    private CounterEventViewBinding(LinearLayout rootView,
            ConstraintLayout MinuteConstraintLayout, ConstraintLayout dayConstraintLayout,
            ConstraintLayout hourConstraintLayout, TextView textView2, TextView tvDay,
            TextView tvDiverDay, TextView tvHour, TextView tvHourDiv, TextView tvInfoDias,
            TextView tvInfoHour, TextView tvInfoMinuto, TextView tvMinute) {
        this.rootView = rootView;
        this.MinuteConstraintLayout = MinuteConstraintLayout;
        this.dayConstraintLayout = dayConstraintLayout;
        this.hourConstraintLayout = hourConstraintLayout;
        this.textView2 = textView2;
        this.tvDay = tvDay;
        this.tvDiverDay = tvDiverDay;
        this.tvHour = tvHour;
        this.tvHourDiv = tvHourDiv;
        this.tvInfoDias = tvInfoDias;
        this.tvInfoHour = tvInfoHour;
        this.tvInfoMinuto = tvInfoMinuto;
        this.tvMinute = tvMinute;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy or a fresh lookup.
        return rootView;
    }

    @NonNull
    public static CounterEventViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent is allowed here because the parent is only dereferenced when
        // attachToParent is true.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CounterEventViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater never attaches the view itself; a non-null
        // parent still supplies the LayoutParams, and attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.counter_event_view, parent, false);
        // Calling this with attachToParent true and a null parent throws NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CounterEventViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being tried, so after a break it names exactly the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw at the end; the block
        // only completes normally by returning a new binding.
        missingId: {
            // Example trace: if tvHourDiv is absent, the seven lookups before it succeed, id is
            // left as R.id.tvHourDiv, and the exception message names that id.
            id = R.id.MinuteConstraintLayout;
            ConstraintLayout MinuteConstraintLayout = rootView.findViewById(id);
            if (MinuteConstraintLayout == null) {
                break missingId;
            }

            id = R.id.dayConstraintLayout;
            ConstraintLayout dayConstraintLayout = rootView.findViewById(id);
            if (dayConstraintLayout == null) {
                break missingId;
            }

            id = R.id.hourConstraintLayout;
            ConstraintLayout hourConstraintLayout = rootView.findViewById(id);
            if (hourConstraintLayout == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvDiverDay;
            TextView tvDiverDay = rootView.findViewById(id);
            if (tvDiverDay == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvHourDiv;
            TextView tvHourDiv = rootView.findViewById(id);
            if (tvHourDiv == null) {
                break missingId;
            }

            id = R.id.tvInfoDias;
            TextView tvInfoDias = rootView.findViewById(id);
            if (tvInfoDias == null) {
                break missingId;
            }

            id = R.id.tvInfoHour;
            TextView tvInfoHour = rootView.findViewById(id);
            if (tvInfoHour == null) {
                break missingId;
            }

            id = R.id.tvInfoMinuto;
            TextView tvInfoMinuto = rootView.findViewById(id);
            if (tvInfoMinuto == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            TextView tvMinute = rootView.findViewById(id);
            if (tvMinute == null) {
                break missingId;
            }

            // Reached only when all twelve child lookups returned non-null views.
            return new CounterEventViewBinding((LinearLayout) rootView, MinuteConstraintLayout,
                    dayConstraintLayout, hourConstraintLayout, textView2, tvDay, tvDiverDay, tvHour,
                    tvHourDiv, tvInfoDias, tvInfoHour, tvInfoMinuto, tvMinute);
        }
        // Resolves the integer id back to its full resource name so that the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers that catch it cannot tell it apart from
        // other null failures by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
