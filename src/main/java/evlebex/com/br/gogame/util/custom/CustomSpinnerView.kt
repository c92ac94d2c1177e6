/*
 * Presents a spinner-like row: setText shows a chosen value in dark text and turns the underline
 * yellow, setHint replaces only the text, and onClick forwards to a registered
 * CustomSpinnerViewInterface.
 */
package evlebex.com.br.gogame.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import evlebex.com.br.gogame.R
import kotlinx.android.synthetic.main.custom_spinner_view.view.*

class CustomSpinnerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    init {
        this.initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.custom_spinner_view, this)
        setOnClickListener(this)
    }

    private lateinit var callback: CustomSpinnerViewInterface

    fun setText(value: String) {
        // An empty value is ignored, keeping the text and colors already shown.
        if (value.isNotEmpty()) {
            tvValue.text = value
            tvValue.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_263238
                )
            )
            view.setBackgroundColor(
                ContextCompat.getColor(context, R.color.yellow_default)
            )
        }
    }

    fun setHint(value: String) {
        // Only the text changes, so after setText the hint keeps the dark color and the yellow
        // line.
        if (value.isNotEmpty()) {
            tvValue.text = value
        }
    }

    override fun onClick(v: View?) {
        // Clicks that come before setCustomSpinnerViewInterface are dropped instead of reading an
        // uninitialized lateinit.
        if (::callback.isInitialized) {
            this.callback.onClick()
        }
    }

    interface CustomSpinnerViewInterface {
        fun onClick()
    }

    fun setCustomSpinnerViewInterface(callback: CustomSpinnerViewInterface) {
        this.callback = callback
    }

}
