package com.brivalio.v.utils

interface CountDownTask {
    fun onFinish() {}
    /**
     * Called only from startCountDown with isVip true; the default does nothing.
     */
    fun onDurationChanged(countDownDuration: Long) {}

    /**
     * @param countDownDuration 时长
     * @param millisUntilFinished 剩余时长
     * */
    fun onTick(millisUntilFinished: Long, countDownDuration: Long) {}
}
