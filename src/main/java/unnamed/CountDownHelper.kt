package unnamed

import android.os.CountDownTimer
import android.widget.TextView

/** Counts [seconds] down on a "send code" view, which stays disabled until the count ends. */
class CountDownHelper(private val view: TextView, private val seconds: Int) {
    private val idleText: CharSequence = view.text
    private var timer: CountDownTimer? = null

    fun start() {
        cancel()
        view.isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                view.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                view.isEnabled = true
                view.text = idleText
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
