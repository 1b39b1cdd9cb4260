/*
 * Runs the Alipay steps in order: requestAuthInfo fetches the auth string, alipayLogin checks the
 * Alipay answer and binds the code, and withdraw requests the payout. Each posts its outcome to a
 * private LiveData that is exposed read-only.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher

/** Alipay sign-in and the one-yuan withdrawal. */
class LoginViewModel : BaseViewModel() {
    private val authInfo = MutableLiveData<String?>()
    private val alipayLoginResult = MutableLiveData<Boolean>()
    private val withdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    fun getAuthInfo(): LiveData<String?> = authInfo
    fun getAlipayLoginResult(): LiveData<Boolean> = alipayLoginResult
    fun getWithdrawResult(): LiveData<TargetWithdrawResultBean?> = withdrawResult

    fun requestAuthInfo() {
        // Failure posts null, so observers can't tell it from a success that carries no auth info.
        RequestLauncher.of(this).getAliPayAuth(RequestManagerFailKT({ authInfo.value = it?.authInfo }, { authInfo.value = null }))
    }

    /** Alipay reports success as status "9000" with result code "200"; the code then binds the account. */
    fun alipayLogin(resultStatus: String?, authCode: String?, resultCode: String?) {
        // Any other answer, or a missing code, posts false without sending a request.
        if (resultStatus != "9000" || resultCode != "200" || authCode.isNullOrEmpty()) {
            alipayLoginResult.value = false
            return
        }
        RequestLauncher.of(this).bindAliPay("", "", authCode,
            RequestManagerFailKT({
                // The app-wide flag is set before the local result, so observers of the result
                // already see the account as bound.
                appViewModel().alipayBound.value = true
                alipayLoginResult.value = true
            }, { alipayLoginResult.value = false }))
    }

    fun withdraw() {
        // Failure posts null.
        RequestLauncher.of(this).targetWithdraw(
            RequestManagerFailKT<TargetWithdrawResultBean>({ withdrawResult.value = it }, { withdrawResult.value = null }))
    }
}
