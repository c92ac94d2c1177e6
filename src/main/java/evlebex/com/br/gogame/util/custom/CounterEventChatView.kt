/*
 * Counts down the days, hours and minutes to an event inside the counter_event_chat_view layout.
 * setHour stores the date, renders the result of Util.dateDiff at once and starts a Handler loop
 * that recomputes it every minute. Both the first render and each tick go through setDateDiff,
 * which hides the view and ends the loop when no time is left; apart from that, only stopHandler
 * ends it.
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
import kotlinx.android.synthetic.main.counter_event_chat_view.view.*

@SuppressLint("SetTextI18n")
class CounterEventChatView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var eventDate: String? = null

    // Holds 1000 * 60 = 60000 ms, the one-minute gap between refreshes.
    private val MILLIS_IN_MINUTE = (1000 * 60).toLong()
    private var mHandler: Handler? = null
    private var mActive: Boolean = false


    init {
        initView()
        // Handler() attaches to the Looper of the thread building the view, so ticks run there and
        // can update the TextViews.
        mHandler = Handler()
    }

    private fun initView() {
        View.inflate(context, R.layout.counter_event_chat_view, this)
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

        // All three fields must be non-null here, since !! throws otherwise; with day 0, hours 0
        // and minutes 0 the view goes GONE and the loop stops.
        if (timeEventDTO.day!! <= 0 && timeEventDTO.hours!! <= 0 && timeEventDTO.minutes!! <= 0) {
            this.visibility = View.GONE
            this.stopHandler()
            return
        }

        if (timeEventDTO.day != null) {
            val number: Int = timeEventDTO.day!!
            var day = ""
            // Days 1 to 9 are padded, so 5 shows as "05", while 12 shows as "12" and 0 as "0".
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

    // Initialized after the init block, so only setHour, not init, may start the clock; each tick
    // recomputes from eventDate rather than decrementing a stored count.
    private val mRunnable = object : Runnable {
        override fun run() {
            if (mActive) {

                if (eventDate != null) {
                    val timeEventDTO = Util.dateDiff(eventDate)
                    setDateDiff(timeEventDTO)

                }
                if (mHandler != null) {
                    mHandler?.postDelayed(this, MILLIS_IN_MINUTE)
                }
            }
        }
    }

    fun stopHandler() {
        mActive = false
        mHandler?.removeCallbacks(mRunnable)
    }

}
