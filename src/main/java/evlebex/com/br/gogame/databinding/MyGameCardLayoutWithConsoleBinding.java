/*
 * Gives typed access to the my_game_card_layout_with_console layout: a LinearLayout root holding a
 * CheckBox, two TextViews and an ImageView. Both inflate forms pass the new root to bind. bind
 * finds check, console, cover and edit_nickname in that order and throws a NullPointerException
 * naming the first one not found. Fields are final and assigned once, so a binding stays tied to
 * the tree it was made from.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class MyGameCardLayoutWithConsoleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox check;
    @NonNull
    public final TextView console;
    @NonNull
    public final ImageView cover;
    /**
     * Declared as a TextView, so the edit_nickname view must be a TextView or a subclass;
     * findViewById's generic result is cast on assignment.
     */
    @NonNull
    public final TextView editNickname;

    private MyGameCardLayoutWithConsoleBinding(@NonNull LinearLayout rootView2, @NonNull CheckBox check2, @NonNull TextView console2, @NonNull ImageView cover2, @NonNull TextView editNickname2) {
        this.rootView = rootView2;
        this.check = check2;
        this.console = console2;
        this.cover = cover2;
        this.editNickname = editNickname2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MyGameCardLayoutWithConsoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyGameCardLayoutWithConsoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_game_card_layout_with_console, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyGameCardLayoutWithConsoleBinding bind(@NonNull View rootView2) {
        // Each id assignment comes just before its lookup. For example, if check and console are
        // found and cover is missing, id stays at R.id.cover for the message.
        int id = R.id.check;
        CheckBox check2 = rootView2.findViewById(R.id.check);
        if (check2 != null) {
            id = R.id.console;
            TextView console2 = rootView2.findViewById(R.id.console);
            if (console2 != null) {
                id = R.id.cover;
                ImageView cover2 = rootView2.findViewById(R.id.cover);
                if (cover2 != null) {
                    id = R.id.edit_nickname;
                    TextView editNickname2 = rootView2.findViewById(R.id.edit_nickname);
                    if (editNickname2 != null) {
                        // The root is cast here, after all four lookups; a root that is not a
                        // LinearLayout fails with ClassCastException.
                        return new MyGameCardLayoutWithConsoleBinding((LinearLayout) rootView2, check2, console2, cover2, editNickname2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
