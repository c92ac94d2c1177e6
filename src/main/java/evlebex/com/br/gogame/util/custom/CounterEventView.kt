/*
 * Displays a live countdown to an event date in the counter_event_view layout, working as
 * CounterEventChatView does but with a different layout. A call to setHour triggers an immediate
 * render and a repeating one-minute Handler tick; each tick parses eventDate again through
 * Util.dateDiff and redraws. Reaching zero hides the view and halts the ticks, as does an outside
 * call to stopHandler.
 */
package evlebex.com.br.gogame.util.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.event.model.TimeEventDTO
import evlebex.com.br.gogame.util.general.Util
import kotlinx.android.synthetic.main.counter_event_view.view.*

@SuppressLint("SetTextI18n")
class CounterEventView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var eventDate: String? = null

    private val MILLIS_IN_MINUTE = (1000 * 60).toLong()
    private var mHandler: Handler? = null
    private var mActive: Boolean = false


    init {
        initView()
        mHandler = Handler()
    }

    private fun initView() {
        View.inflate(context, R.layout.counter_event_view, this)
    }

    fun setHour(value: String) {
        this.eventDate = value
        this.initTimeEvent()
    }

    private fun initTimeEvent() {
        val timeEventDTO = Util.dateDiff(this.eventDate)
        this.setDateDiff(timeEventDTO)
        this.startClock()
    }

    private fun setDateDiff(timeEventDTO: TimeEventDTO) {

        // Reached first on every render: a result of 0 days, 0 hours and 0 minutes removes the
        // view from layout and stops the ticks, and a null field makes !! throw.
        if (timeEventDTO.day!! <= 0 && timeEventDTO.hours!! <= 0 && timeEventDTO.minutes!! <= 0) {
            this.visibility = View.GONE
            this.stopHandler()
            return
        }

        if (timeEventDTO.day != null) {
            val number: Int = timeEventDTO.day!!
            var day = ""
            day = if (1 <= number && 9 >= number) {
                "0$number"
            } else {
                if (number != 0) {
                    number.toString()
                } else {
                    "0"
                }
            }
            tvDay.text = day
        } else {
            tvDay.text = "0"
        }
        if (timeEventDTO.hours != null) {
            val number: Int = timeEventDTO.hours!!
            var hour = ""
            // Hours and minutes under 10 take a leading zero: 3 becomes "03" and 0 becomes "00".
            hour = if (number < 10) {
                "0$number"
            } else {
                number.toString()
            }
            tvHour.text = hour
        } else {
            tvHour.text = "0"
        }
        if (timeEventDTO.minutes != null) {
            val number: Int = timeEventDTO.minutes!!
            val minute: String = if (number < 10) {
                "0$number"
            } else {
                number.toString()
            }
            tvMinute.text = minute
        } else {
            tvMinute.text = "0"
        }
    }

    private fun startClock() {
        mActive = true
        mHandler!!.post(mRunnable)
    }

    private val mRunnable = object : Runnable {
        override fun run() {
            // A tick that still runs after stopHandler finds mActive false and neither redraws nor
            // schedules itself again.
            if (mActive) {

                if (eventDate != null) {
                    val timeEventDTO = Util.dateDiff(eventDate)
                    setDateDiff(timeEventDTO)

                }
                if (mHandler != null) {
                    // Reposting itself 60000 ms later is what keeps the countdown going.
                    mHandler?.postDelayed(this, MILLIS_IN_MINUTE)
                }
            }
        }
    }

    // Public so the owner can end the loop; setDateDiff also calls it when the time runs out.
    fun stopHandler() {
        mActive = false
        mHandler?.removeCallbacks(mRunnable)
    }

}
