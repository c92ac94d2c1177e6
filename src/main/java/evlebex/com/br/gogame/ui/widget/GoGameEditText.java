/*
 * Adds setErrorIcon, which puts one of two drawables in the right-hand slot of the field depending
 * on its flag; the constructors only forward to the parent.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import evlebex.com.br.gogame.R;

/**
 * A form field that can show a validation icon at its end: attention when in error, a check
 * otherwise.
 */
public class GoGameEditText extends AppCompatEditText {

    public GoGameEditText(Context context) {
        super(context);
    }

    public GoGameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoGameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setErrorIcon(boolean error) {
        Drawable icon = ContextCompat.getDrawable(getContext(), error ? R.drawable.ico_atention : R.drawable.ico_check);
        if (icon != null) {
            // setCompoundDrawables draws only drawables that already have bounds, so the intrinsic
            // size is set here first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        // Only the right slot is filled: the left, top and bottom drawables are cleared, and a
        // null icon clears the right one as well.
        setCompoundDrawables(null, null, icon, null);
    }
}
