package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * A view binding class for the layout {@code R.layout.counter_event_chat_view}.
 */
public final class CounterEventChatViewBinding implements ViewBinding {
    /**
     * Root is a ConstraintLayout; bind casts to it, so changing the layout root type breaks
     * binding.
     */
    private final ConstraintLayout rootView;

    /**
     * Field names follow the view IDs as written in the layout, including the capitalised first
     * letter.
     */
    public final ConstraintLayout MinuteConstraintLayout;

    public final ConstraintLayout container;

    public final ConstraintLayout dayConstraintLayout;

    public final ConstraintLayout hourConstraintLayout;

    public final TextView textView3;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView tvDay;

    public final TextView tvHour;

    public final TextView tvInfoDias;

    public final TextView tvInfoHour;

    public final TextView tvInfoMinuto;

    public final TextView tvMinute;

    /**
     * Instances are created only through the static {@code inflate} and {@code bind} methods.
     *
     * @param rootView the view this binding is for
     * @param MinuteConstraintLayout the value for {@link #MinuteConstraintLayout}
     * @param container the value for {@link #container}
     * @param dayConstraintLayout the value for {@link #dayConstraintLayout}
     * @param hourConstraintLayout the value for {@link #hourConstraintLayout}
     * @param textView3 the value for {@link #textView3}
     * @param textView5 the value for {@link #textView5}
     * @param textView6 the value for {@link #textView6}
     * @param tvDay the value for {@link #tvDay}
     * @param tvHour the value for {@link #tvHour}
     * @param tvInfoDias the value for {@link #tvInfoDias}
     * @param tvInfoHour the value for {@link #tvInfoHour}
     * @param tvInfoMinuto the value for {@link #tvInfoMinuto}
     * @param tvMinute the value for {@link #tvMinute}
     */
    private CounterEventChatViewBinding(ConstraintLayout rootView,
            ConstraintLayout MinuteConstraintLayout, ConstraintLayout container,
            ConstraintLayout dayConstraintLayout, ConstraintLayout hourConstraintLayout,
            TextView textView3, TextView textView5, TextView textView6, TextView tvDay,
            TextView tvHour, TextView tvInfoDias, TextView tvInfoHour, TextView tvInfoMinuto,
            TextView tvMinute) {
        this.rootView = rootView;
        this.MinuteConstraintLayout = MinuteConstraintLayout;
        this.container = container;
        this.dayConstraintLayout = dayConstraintLayout;
        this.hourConstraintLayout = hourConstraintLayout;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvInfoDias = tvInfoDias;
        this.tvInfoHour = tvInfoHour;
        this.tvInfoMinuto = tvInfoMinuto;
        this.tvMinute = tvMinute;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent {@code ViewGroup}.
     *
     * @param inflater the layout inflater
     * @return an item layout binding class instance
     */
    @NonNull
    public static CounterEventChatViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CounterEventChatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params; the view is added once
        // below when requested.
        View root = inflater.inflate(R.layout.counter_event_chat_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
    public static CounterEventChatViewBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so after a break it names exactly the view that was not found.
        int id;
        // Every lookup breaks out of this block on the first null; only when all thirteen views
        // exist does the block return a binding.
        missingId: {
            // The order of lookups decides which missing ID is reported when several are absent,
            // but the result is the same once all are present.
            id = R.id.MinuteConstraintLayout;
            ConstraintLayout MinuteConstraintLayout = rootView.findViewById(id);
            if (MinuteConstraintLayout == null) {
                break missingId;
            }

            // Looked up like any descendant; if container were the root itself, findViewById would
            // still return it since it checks the view it is called on.
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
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

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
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

            // The root cast is unchecked apart from the cast itself; a non-ConstraintLayout root
            // throws ClassCastException even when every child was found.
            return new CounterEventChatViewBinding((ConstraintLayout) rootView,
                    MinuteConstraintLayout, container, dayConstraintLayout, hourConstraintLayout,
                    textView3, textView5, textView6, tvDay, tvHour, tvInfoDias, tvInfoHour,
                    tvInfoMinuto, tvMinute);
        }
        // Turns the numeric ID into its resource name for the message; this runs only after a
        // failed lookup, so id is always assigned.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so callers that bind an unrelated
        // view fail at bind time rather than on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
