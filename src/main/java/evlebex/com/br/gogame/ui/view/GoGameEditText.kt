/*
 * Provides an EditText that checks its own content after every change and swaps its background to
 * show the result. The mode comes from the GoGameEditText styleable attribute read at
 * construction. Mode 1 checks password length and mode 2 checks email format. Any other value,
 * including a missing attribute, adds a watcher that does nothing. setError, setSuccess and
 * setDefault only replace the background drawable, so callers can also set the state themselves.
 */
package evlebex.com.br.gogame.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.widget.EditText
import evlebex.com.br.gogame.R

class GoGameEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    init {
        // Stays 0 when the view is created from code without attributes.
        var typeTextWatcher = 0
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GoGameEditText, 0, 0)
            // Reads the styleable's first attribute; 0 is used when it is not set in XML.
            typeTextWatcher = typedArray.getInt(0, 0)
            typedArray.recycle()
        }
        addTextWatcher(typeTextWatcher)
    }

    private fun addTextWatcher(typeTextWatcher: Int) {
        this.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Checks run after the text has changed, so this.text already holds the new
                // content.
                when(typeTextWatcher) {
                    1 -> {
                         errorPassword()
                    }
                    2 -> {
                         errorEmail()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    private fun errorEmail() {

        // Empty text fails at once; otherwise the whole text must match Android's EMAIL_ADDRESS
        // pattern.
        if (TextUtils.isEmpty(this.text) || !Patterns.EMAIL_ADDRESS.matcher(this.text).matches()) {

            setError()

        }else {

            setSuccess()
        }
    }

    private fun errorPassword() {

        // Needs at least 6 characters: "abc12" (length 5) gets the error background and "abc123"
        // (length 6) gets the success background.
        if (this.text.length < 6) {

           setError()

        }else {

          setSuccess()
        }
    }

     fun setError() {
        this.background = resources.getDrawable(R.drawable.background_error_edit_text, null)
    }

     fun setSuccess() {
        this.background = resources.getDrawable(R.drawable.background_success_edit_text, null)
    }

     /**
      * Never called inside this class.
      */
     fun setDefault() {
        this.background = resources.getDrawable(R.drawable.background_edit_text_default, null)
    }

}
