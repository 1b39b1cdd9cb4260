/*
 * Holds LiveData fields that screens post to and observe to share state and events. Nothing here
 * sets a value; every field starts empty. A single instance is built lazily on first use through
 * any of its names.
 */
package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunAuthModel
import com.garrilix.mvvm.net.WxUserInfo
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import unnamed.AlipayAuthResult
import unnamed.LoginInfo

/**
 * App-wide state and events shared between screens. One instance, reached as appViewModel,
 * appViewModel(), appEvents, eventViewModel, getAppEvents(), getEventViewModel(),
 * getRedPaperState() and AppKT.instance.
 */
class AppViewModel {
    /**
     * Makes appViewModel() return the same instance, so call sites written as a function call
     * share its state.
     */
    operator fun invoke(): AppViewModel = this

    // Withdraw page data and the bound payout accounts.
    val redPaperResult = EventLiveData<RedPaperModel.Result>()
    val depositTitle = MutableLiveData<String>()
    val wechatBound = MutableLiveData<Boolean>()
    val alipayBound = MutableLiveData<Boolean>()
    val redPaperLiveData = MutableLiveData<Int>()
    val refreshEvent = EventLiveData<Boolean>()
    val refreshWithdrawLive = EventLiveData<Boolean>()
    val rewardVideoLive = EventLiveData<Boolean>()

    // Sign-in and account binding results.
    val authCodeResult = EventLiveData<String>()
    val loginResult = EventLiveData<LoginInfo>()
    val yiDunAuthLiveData = EventLiveData<YiDunAuthModel>()
    val authStateLive = EventLiveData<Boolean>()
    val userInfoLiveData = MutableLiveData<WxUserInfo>()
    /**
     * Private, but getAlipayAuthEvent and shareEvent() hand out these same objects, so observers
     * and posters still meet on one instance.
     */
    private val alipayAuthEvent = EventLiveData<AlipayAuthResult>()
    private val shareEvent = EventLiveData<Map<String, Any>>()

    // Navigation between screens.
    val backFlag = MutableLiveData<Boolean>()
    val switchTabEvent = EventLiveData<Int>()
    val badgeCountEvent = EventLiveData<Int>()
    val fifthTabClickEvent = EventLiveData<Int>()
    val openDramaEvent = EventLiveData<String>()
    val clearUnlockEvent = EventLiveData<Boolean>()

    /** The SMS page reports here a phone bound for a withdraw screen's phone check (opened with no position). */
    fun loginStatus() = authStateLive

    fun getAlipayAuthEvent() = alipayAuthEvent

    /** WeChat's answer to a sign-in or share: state, code and errorCode. */
    fun shareEvent() = shareEvent
}

/**
 * by lazy uses the synchronized mode by default, so even concurrent first accesses through
 * different names get one instance.
 */
val appViewModel: AppViewModel by lazy { AppViewModel() }

val appEvents: AppViewModel get() = appViewModel

val eventViewModel: AppViewModel get() = appViewModel

fun getRedPaperState(): AppViewModel = appViewModel
