/*
 * Sends network requests through RequestLauncher, created with this ViewModel, and publishes the
 * results of successful calls to LiveData. Circle reward, user page and red paper results are
 * stored in this ViewModel's own fields. Random withdrawal and add-withdraw-count both call
 * requestGetVideoDepositList when they succeed, so the deposit data is reloaded after either
 * action. requestNewGetRedPaper reads the shared depositTitle, so something else must set that
 * title before the call if a non-empty value should be sent. No failure callback is passed to any
 * ApiCallback here.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewGetRedPaperModel
import com.garrilix.common.bean.userbean.MeFragmentResult
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher
import unnamed.SplashPrefs

/**
 * Screen state for the withdraw page. The video deposit list result is written to app-wide shared
 * state, not to fields of this ViewModel, so other screens that read appViewModel() see it too.
 */
class WithdrawDepositViewModel : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val nickname = MutableLiveData<String>()
    val depositAmount = MutableLiveData<String>()
    val depositNote = MutableLiveData<String>()
    val depositStatus = MutableLiveData<String>()
    val depositTip = MutableLiveData<String>()
    private val withdrawAmount = MutableLiveData<String>()
    private val withdrawNote = MutableLiveData<String>()
    private val withdrawStatus = MutableLiveData<String>()
    val depositTitle = MutableLiveData<String>()
    val depositLink = MutableLiveData<String>()
    val userPageData = MutableLiveData<MeFragmentResult>()
    val circleRedBean = MutableLiveData<HomeCircleRedBean>()
    val redPaperResult = MutableLiveData<NewGetRedPaperModel.Result>()

    /**
     * The loading flag starts true and the nickname starts as a guest label, so observers see
     * these values before any request has returned.
     */
    init {
        loadingState.value = true
        nickname.value = "昵称：游客"
    }

    fun requestCircleYuanBao(fc: String) {
        RequestLauncher.create(this).fetchCircleYuanBao(
            fc,
            ApiCallback(
                onSuccess = {
                    if (it != null) {
                        circleRedBean.value = it
                    }
                }
            )
        )
    }

    fun requestUserPageData() {
        RequestLauncher.create(this).fetchUserPageData(
            ApiCallback(
                onSuccess = {
                    if (it != null) {
                        userPageData.value = it
                    }
                }
            )
        )
    }

    /**
     * The withdrawal response itself is not used. Success only triggers a reload of the deposit
     * list.
     */
    fun requestRandomWithdrawal() {
        RequestLauncher.create(this).fetchRandomWithdrawal(
            ApiCallback(
                onSuccess = {
                    // 调用API接口，获取视频提现配置
                    requestGetVideoDepositList()
                }
            )
        )
    }

    fun requestNewGetRedPaper() {
        // An unset shared title is sent as an empty value.
        val from = appViewModel().depositTitle.value ?: ""
        RequestLauncher.create(this).fetchNewGetRedPaper(
            from,
            ApiCallback(
                onSuccess = {
                    if (it != null) {
                        redPaperResult.value = it
                    }
                }
            )
        )
    }

    fun requestAddWithDrawNum() {
        RequestLauncher.create(this).fetchAddWithDrawNum(
            ApiCallback(
                onSuccess = {
                    // 调用API接口，获取视频提现配置
                    requestGetVideoDepositList()
                }
            )
        )
    }

    /**
     * On success, saves the statement URL under INCOME_STATEMENT_URL for later readers and updates
     * the shared result and the binding flags.
     */
    fun requestGetVideoDepositList() {
        RequestLauncher.create(this).fetchVideoDepositList(
            ApiCallback(
                onSuccess = {
                    if (it != null) {
                        SplashPrefs.put("INCOME_STATEMENT_URL", it.gZeUrl)
                        appViewModel().redPaperResult.value = it
                        // A flag is true only for the exact string "true". "TRUE", "1" or null all
                        // give false.
                        appViewModel().wechatBound.value = it.wxIsBn == "true"
                        appViewModel().alipayBound.value = it.zfIsBn == "true"
                    }
                }
            )
        )
    }
}
