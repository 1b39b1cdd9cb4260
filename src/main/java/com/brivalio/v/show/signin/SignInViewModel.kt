/*
 * Sends five requests through RequestLauncher and publishes each outcome on its own LiveData for
 * the screen to observe. Each method builds a RequestManagerFailKT from two callbacks. The first
 * callback writes the response, or true for phone auth. The second writes null, or false for phone
 * auth. The exception is requestNewerSecondSignInData, whose second callback does nothing.
 */
package com.brivalio.v.show.signin

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.RequestLauncher

class SignInViewModel : BaseViewModel() {

    val secondSignInInfo = MutableLiveData<NewerSecondSignInWithdrawInfoBean?>()

    val withdrawResult = MutableLiveData<NewerSignInWithdrawResultBean?>()

    /**
     * Only true or false is ever written here, so null means no auth request has come back yet.
     */
    val phoneAuthResult = MutableLiveData<Boolean?>()

    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    val yiDunVerify = MutableLiveData<YiDunVerifyModel.Result?>()

    /**
     * The callbacks assign through value, which LiveData allows only on the main thread, so
     * RequestLauncher has to call them there.
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        RequestLauncher.of(this).requestYiDunPhoneAuth(
            token, accessToken,
            RequestManagerFailKT<YIDunAuthBean.Result>({
                phoneAuthResult.value = true
            }, {
                // False comes from the second callback, which keeps this outcome apart from the
                // initial null.
                phoneAuthResult.value = false
            })
        )
    }

    fun requestNewerSecondSignInData(day: String) {
        RequestLauncher.of(this).requestNewerSecondSignInData(
            day,
            RequestManagerFailKT<NewerSecondSignInWithdrawInfoBean>({
                // The second callback is empty, so on that path secondSignInInfo keeps its
                // previous value instead of being cleared.
                secondSignInInfo.value = it
            }, {})
        )
    }

    fun requestNewerSignInWithdrawResult(money: String, type: String, withdraw_id: String, prepay: String, pay_type: String) {
        RequestLauncher.of(this).requestNewerSignInWithdrawResult(
            money, type, withdraw_id, prepay, pay_type,
            RequestManagerFailKT<NewerSignInWithdrawResultBean>({
                withdrawResult.value = it
            }, {
                // Setting null still notifies observers, so they must treat a null withdraw result
                // as the second callback's outcome.
                withdrawResult.value = null
            })
        )
    }

    fun requestYiDunVerify(validate: String, captcha_id: String) {
        RequestLauncher.of(this).requestYiDunVerify(
            validate,
            captcha_id,
            RequestManagerFailKT<YiDunVerifyModel.Result>({
                yiDunVerify.value = it
            }, {
                yiDunVerify.value = null
            })
        )
    }

    fun reportYiDunVerifyError() {
        RequestLauncher.of(this).reportYiDunVerifyError(
            RequestManagerFailKT<YiDunVerifyErrorBean.Result>({
                yiDunVerifyError.value = it
            }, {
                yiDunVerifyError.value = null
            })
        )
    }
}
