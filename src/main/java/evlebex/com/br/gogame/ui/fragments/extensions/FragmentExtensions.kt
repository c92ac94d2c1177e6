package evlebex.com.br.gogame.ui.fragments.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.notify(message: String) {
    // Does nothing when the fragment has no view, such as before onCreateView or after
    // onDestroyView; the message is shown for Snackbar's long duration.
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}

fun Fragment.closeKeyboard() {
    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a view there is no window token, so the keyboard is left as is.
    view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
}
