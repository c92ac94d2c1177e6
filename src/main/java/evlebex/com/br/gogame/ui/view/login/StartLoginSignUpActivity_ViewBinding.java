/*
 * Wires the two buttons of StartLoginSignUpActivity to its click methods and can later detach
 * them. Each button is looked up by id in the source view and kept in a field. It also gets a
 * debouncing listener that forwards to onClickLogin or onClickSignup. unbind clears the listeners
 * and references.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class StartLoginSignUpActivity_ViewBinding implements Unbinder {
    private StartLoginSignUpActivity target;

    private View view7f0a00eb;
    private View view7f0a00ed;

    @UiThread
    public StartLoginSignUpActivity_ViewBinding(StartLoginSignUpActivity target) {
        // Without an explicit source, the activity's window decor view is searched, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartLoginSignUpActivity_ViewBinding(final StartLoginSignUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the description text names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
        view7f0a00eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_signup, "method 'onClickSignup'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignup();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind is rejected; nulling target first marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a00eb.setOnClickListener(null);
        view7f0a00eb = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
    }
}
