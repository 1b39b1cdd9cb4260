/*
 * Wraps CountDownTimer so a count can pause and resume. Each tick stores the time left, pause
 * cancels the timer but keeps that value, and resume builds a new timer for the remainder. start
 * always begins again from the full time.
 */
package com.brivalio.v.utils

import android.os.CountDownTimer

/** A CountDownTimer that can be paused and resumed from the time that was left. */
abstract class CountdownTimerHelper(private val millisInFuture: Long, private val interval: Long) {
    private var timer: CountDownTimer? = null
    private var left = millisInFuture
    private var paused = false

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    fun start() {
        left = millisInFuture
        run()
    }

    fun pause() {
        // Pausing with no running timer, including after the count has finished, does nothing, so
        // a later resume does nothing either.
        if (timer == null) return
        paused = true
        timer?.cancel()
        timer = null
    }

    fun resume() {
        if (paused) run()
    }

    fun cancel() {
        paused = false
        timer?.cancel()
        timer = null
    }

    private fun run() {
        timer?.cancel()
        paused = false
        timer = object : CountDownTimer(left, interval) {
            override fun onTick(millisUntilFinished: Long) {
                left = millisUntilFinished
                this@CountdownTimerHelper.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                timer = null
                this@CountdownTimerHelper.onFinish()
            }
        }.start()
    }
}
