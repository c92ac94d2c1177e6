package evlebex.com.br.gogame.ui.fragments.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.notify(message: String) {
    // Does nothing when the fragment has no view, such as before onCreateView or after
    // onDestroyView; 0 is Snackbar's short duration.
    view?.let { Snackbar.make(it, message, 0).show() }
}

fun Fragment.closeKeyboard() {
    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a view there is no window token, so the keyboard is left as is.
    view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
}
