/*
 * Drives an SMS-code login screen. The screen binds to the phone, code and agreement fields, calls
 * sendCode, and starts the resend timer with startCountdown, because sending a code does not start
 * it. Outcomes arrive as Boolean LiveData in codeSent and loginResult, and the timer arrives as
 * whole seconds left. Only one CountDownTimer is kept: each start replaces it, and clearing the
 * ViewModel cancels it.
 */
package com.brivalio.v.show.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BindResult
import unnamed.ReloadManager

/** SMS-code login: the phone, code and agreement fields, sending the code, its countdown and the login. */
class MessageVerificationViewModel : BaseViewModel() {
    private val repository = NetworkRepository()
    private val phone = MutableLiveData("")
    private val code = MutableLiveData("")
    private val agreeChecked = MutableLiveData(false)
    private val loginResult = MutableLiveData<Boolean>()
    private val codeSent = MutableLiveData<Boolean>()
    private val countdown = MutableLiveData<Int>()
    private var timer: CountDownTimer? = null

    /**
     * These are handed out mutable so the screen or two-way binding can write the inputs; the
     * other three are exposed read-only.
     */
    fun phone(): MutableLiveData<String> = phone
    fun code(): MutableLiveData<String> = code
    fun agreeChecked(): MutableLiveData<Boolean> = agreeChecked
    fun loginResult(): LiveData<Boolean> = loginResult
    fun codeSent(): LiveData<Boolean> = codeSent
    fun countdown(): LiveData<Int> = countdown

    fun sendCode(phone: String) {
        // On failure this posts false and also shows the server's errorMsg.
        repository.sendSmsCode(phone, RequestManagerFailKT<Any>({ codeSent.value = true }) {
            codeSent.value = false
            ToastHelper.showToast(it.errorMsg)
        })
    }

    /** A refused code reports false, then shows the server's reason. */
    fun login(phone: String, code: String) {
        repository.smsLogin(phone, code, RequestManagerFailKT<BindResult>({ result ->
            result.uid?.let { ReloadManager.getInstance().saveUid(it) }
            loginResult.value = true
        }) {
            loginResult.value = false
            ToastHelper.showToast(it.errorMsg)
        })
    }

    /** Counts 60 seconds down, once a second, to 0. */
    fun startCountdown() {
        // Cancelling first keeps a single timer writing to countdown, so a second tap restarts
        // from 60 instead of two timers posting interleaved values.
        timer?.cancel()
        timer = object : CountDownTimer(COUNTDOWN_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 59 998 ms left posts 59 and the first tick
                // usually shows 59; onFinish supplies the final 0.
                countdown.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                countdown.value = 0
            }
        }.start()
    }

    fun resetCountdown() {
        // No value is posted, so countdown keeps showing the last number.
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        // Stops the timer so it no longer writes into this cleared ViewModel's LiveData.
        resetCountdown()
    }

    companion object {
        private const val COUNTDOWN_MS = 60_000L
    }
}
