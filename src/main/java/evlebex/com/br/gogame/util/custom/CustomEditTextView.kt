/*
 * Combines an EditText with an underline whose look follows the field's state: yellow and 2 px
 * while focused or holding text, and the divider color at 1 px when unfocused and blank. The
 * layout is inflated in init before the focus listener is attached, and setHint forwards to the
 * inner field.
 */
package evlebex.com.br.gogame.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import evlebex.com.br.gogame.R
import kotlinx.android.synthetic.main.custom_edittext.view.*

class CustomEditTextView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        this.initView()
    }

    private fun initView() {
        // Inflating with this as the root adds the children to this view, which the synthetic
        // editTextValue and line_custom_edittext accessors below need.
        View.inflate(context, R.layout.custom_edittext, this)

        this.editTextValue.onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, isFocused: Boolean) {
                if (isFocused) {
                    line_custom_edittext.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.yellow_default)
                    )
                    line_custom_edittext.layoutParams.height = 2
                } else {
                    val text = editTextValue.text.toString()

                    // trim makes whitespace-only text count as blank, so "   " goes back to the
                    // divider style.
                    if (text.trim().isNotEmpty()) {
                        line_custom_edittext.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.yellow_default)
                        )
                        line_custom_edittext.layoutParams.height = 2
                    } else {
                        line_custom_edittext.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.divider)
                        )
                        line_custom_edittext.layoutParams.height = 1
                    }
                }
                line_custom_edittext.requestLayout()
            }
        }
    }

    fun setHint(value: String) {
        this.editTextValue.hint = value
    }

}
