// Stand-in for com.mancj.materialsearchbar.MaterialSearchBar, written for this project:
// a plain search field, a horizontal LinearLayout holding one single-line EditText whose
// keyboard action is "search". Callers attach their own listeners to getSearchEditText().
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final EditText searchEditText;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        CharSequence hint = readHint(context, attrs);
        if (hint != null) {
            searchEditText.setHint(hint);
        }
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** A hint given in the layout as android:hint (text or string resource). */
    private static CharSequence readHint(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
        if (res != 0) {
            return context.getText(res);
        }
        return attrs.getAttributeValue(ANDROID_NS, "hint");
    }

    /** The field the user types the query in. */
    public EditText getSearchEditText() {
        return searchEditText;
    }

    /** Shows the field, focuses it and asks for the soft keyboard. */
    public void openSearch() {
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
