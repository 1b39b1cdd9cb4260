/*
 * Binds a phone number to the signed-in account. sendCode requests the SMS code and sets
 * timerStart once it is sent, and bindPhone submits the number and code and posts the BindResult.
 * A failure in either only shows the server's errorMsg, so observers receive nothing.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BindResult

/** Binds a phone to the account with an SMS code. */
class SMSVerificationViewModel : BaseViewModel() {
    private val repository = NetworkRepository()
    private val bindResult = MutableLiveData<BindResult>()
    private val timerStart = MutableLiveData<Boolean>()

    /** Emits only when the phone was bound. */
    fun bindResult(): LiveData<BindResult> = bindResult

    /** True once a code was sent, which starts the resend countdown. */
    fun timerStart(): LiveData<Boolean> = timerStart

    fun sendCode(phone: String) {
        // Only success sets timerStart, so a failed send never starts the countdown.
        repository.sendSmsCode(phone, RequestManagerFailKT<Any>({ timerStart.value = true }) {
            ToastHelper.showToast(it.errorMsg)
        })
    }

    fun bindPhone(phone: String, code: String) {
        repository.bindPhone(phone, code, RequestManagerFailKT<BindResult>({ bindResult.value = it }) {
            ToastHelper.showToast(it.errorMsg)
        })
    }
}
