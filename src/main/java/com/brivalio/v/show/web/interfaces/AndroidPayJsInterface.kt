/*
 * Connects a page's pay button to native payment. startPay is called from JavaScript. It saves the
 * order details in fields and hands them to PayUtil, whose callback reports back later. The
 * callback built in init reads the saved vip_type and drama_id, so startPay must set them before
 * any result arrives. On success it updates the cached member level and posts two EventBus events
 * before telling the page. Every outcome ends in callJsPayResult, which serializes an H5PayResult
 * and evaluates payResult(json) in the page.
 */
package com.brivalio.v.show.web.interfaces

import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.garrilix.common.event.PaySuccessEvent
import com.garrilix.common.event.VipPayEvent
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.web.H5PayResult
import org.greenrobot.eventbus.EventBus
import unnamed.PayCallback
import unnamed.PayUtil
import unnamed.ShortPlayConfigHolder

/**
 * h5支付js交互
 */
open class AndroidPayJsInterface(
    var activity: ComponentActivity,
    var webView: WebView,
    var sceneId: Int = PaySceneId.TYPE0.sceneId
) {
    val TAG = "JsInteraction"
    protected val payUtils: PayUtil
    protected var money: String? = null
    protected var vipType: String? = null
    protected var payType = 0 //1微信 2 支付宝
    private var drama_id: String? = null
    protected var is_agreement = 0
    /**
     * The numeric form of vipType, parsed in startPay. The success callback reads it to set the
     * member flag and to fill both posted events.
     */
    protected var vip_type = 0

    init {
        payUtils = PayUtil(activity, object : PayCallback {
            override fun onPaySuccess(order_no: String?, type: Int) {
                ShortPlayConfigHolder.config.short_play_config.setIs_member(vip_type)
                EventBus.getDefault().post(PaySuccessEvent(vip_type, drama_id ?: ""))
                EventBus.getDefault().post(VipPayEvent(vip_type))
                // The page is told last, after the config and the EventBus subscribers already see
                // the new membership.
                callJsPayResult(type, CODE_SUCCESS, "")
            }

            override fun onPayFail(msg: String?, order_no: String?, type: Int) {
                callJsPayResult(type, CODE_FAIL, msg ?: "")
            }

            override fun onPayCancel(order_no: String?, type: Int) {
                payCancel(order_no, type)
            }
        })
    }

    /**
     * 返回支付结果给js
     *
     * @param payType 1，wx，2 zfb
     * @param code 支付结果，参考[.CODE_FAIL]
     */
    private fun callJsPayResult(payType: Int, code: Int, msg: String) {
        val json = jsonResult(payType, code, msg)
        Log.d(TAG, json)
        webView.loadUrl("javascript:payResult('$json')")
    }

    private fun jsonResult(payType: Int, code: Int, msg: String): String {
        // Any payType other than 1 is reported as "zfb". For example, both 2 and 0 give "zfb".
        val payTypeString = if (1 == payType) "wx" else "zfb"
        val result = H5PayResult(payTypeString, code, msg)
        return Gson().toJson(result)
    }

    /**
     * Open so that subclasses can change how a cancel is handled. By default the order number, or
     * an empty string, goes in the msg slot of the result.
     */
    protected open fun payCancel(order_no: String?, type: Int) {
        callJsPayResult(type, CODE_CANCEL, order_no ?: "")
    }

    /**
     * 支付
     *
     * @param money 支付金额
     * @param vipType 会员类型
     * @param payType 1，wx，2 zfb
     * @param drama_id 剧id
     * @param is_agreement 是否同意了服务协议
     */
    @JavascriptInterface
    open fun startPay(
        money: String,
        vipType: String,
        payType: Int,
        drama_id: String,
        sence_id: Int,
        is_agreement: Int
    ) {
        Log.d(
            TAG,
            "startPay() called with: money = $money, vipType = $vipType, payType = $payType, actionType = $sence_id, is_agreement = $is_agreement"
        )
        this.money = money
        this.vipType = vipType
        this.payType = payType
        this.drama_id = drama_id
        this.is_agreement = is_agreement
        // An empty vipType maps to 0. A non-numeric value makes toInt throw NumberFormatException
        // before PayUtil is called.
        vip_type = if (TextUtils.isEmpty(vipType)) {
            0
        } else {
            vipType.toInt()
        }
        /**
         * 支付类型
         * 2：支付宝，其余按微信（1）处理
         */
        if (payType == 2) {
            // this.sceneId comes from the constructor and sence_id comes from the page; both are
            // forwarded. Any payType other than 2 is sent as 1.
            payUtils.pay(money, vipType, 2, drama_id, this.sceneId, sence_id, is_agreement)
        } else {
            payUtils.pay(money, vipType, 1, drama_id, this.sceneId, sence_id, is_agreement)
        }
    }

    companion object {
        private const val CODE_CANCEL = 0
        private const val CODE_FAIL = -1
        private const val CODE_SUCCESS = 1
    }
}
