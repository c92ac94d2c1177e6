/*
 * Draws a follow button in one of two styles, "following" or "follow", chosen by isChecked.
 * Setting isChecked restyles the button at once through setLayout. A click does not change the
 * state: it only reports the current isChecked to onStateClickListener, so the caller decides
 * whether to set the new value. The first state is read from the first XML attribute during
 * construction.
 */
package evlebex.com.br.gogame.ui.friends.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.databinding.FollowStateButtonViewBinding

class FollowStateCheckBox @JvmOverloads constructor(
    context: Context, private val set: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {


    /**
     * Each assignment, even of the same value, reapplies the whole style.
     */
    var isChecked = false
        set(value) {
            field = value

            setLayout()
        }

    /**
     * Inflated into this FrameLayout on first use, which happens during init when
     * setupStartAttributes assigns isChecked.
     */
    private val binding: FollowStateButtonViewBinding by lazy {
        FollowStateButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Receives the state shown at click time, not the toggled one.
     */
    var onStateClickListener: (isFollowing: Boolean) -> Unit = {}

    init {
        init()
    }

    private fun setLayout() {
        if (isChecked)
            applyFollowingLayout()
        else
            applyNotFollowingLayout()
    }

    private fun init() {
        setupStartAttributes()
        setupView()

        applyNotFollowingLayout()
    }

    private fun setupView() = with(binding) {
        // When the button shows "following", the listener gets true, and isChecked stays true
        // until the caller changes it.
        root.setOnClickListener {
            onStateClickListener.invoke(isChecked)
        }
    }

    // Initial checked state comes from the first XML attribute
    private fun setupStartAttributes() {
        // Reads the attribute at index 0 of the set, whatever its name. With no attribute set, the
        // value is false.
        isChecked = set?.getAttributeBooleanValue(0, false) ?: false
    }

    private fun applyFollowingLayout() = with(binding) {
        state.apply {
            val context = context

            text = context.resources.getString(R.string.following)

            setTextColor(
                ContextCompat.getColor(
                    this.context, R.color.white
                )
            )

            // mutate() gives this view its own drawable copy, so the white tint does not spread to
            // other users of the same resource. If the drawable is null, null is passed on and the
            // right-side icon is cleared.
            ContextCompat.getDrawable(context, R.drawable.check)?.mutate()?.apply {
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context, R.color.white
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }.also {
                setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            }
        }

        root.background = ContextCompat.getDrawable(
            binding.state.context,
            R.drawable.background_following_button
        )

        invalidate()
    }

    /**
     * Mirrors applyFollowingLayout, using text_default for the text and icon tint, the add icon,
     * and the follow background.
     */
    private fun applyNotFollowingLayout() = with(binding) {
        state.apply {
            val context = context

            text = context.resources.getString(R.string.follow)

            setTextColor(
                ContextCompat.getColor(
                    this.context, R.color.text_default
                )
            )

            ContextCompat.getDrawable(context, R.drawable.ic_add)?.mutate()?.apply {
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context, R.color.text_default
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }.also {
                setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            }
        }

        root.background = ContextCompat.getDrawable(
            binding.state.context,
            R.drawable.background_follow_button
        )

        invalidate()
    }
}
