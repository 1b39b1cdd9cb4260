/*
 * Entry point the WeChat SDK opens with a payment result. It hands the intent to the SDK, finishes
 * at once, and forwards only PayResp answers to PayUtil, which holds the payment that is waiting.
 */
package com.brivalio.v.show.wxapi

import android.app.Activity
import android.os.Bundle
import com.brivalio.v.show.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.PayUtil

/** Where WeChat answers a payment that PayUtil sent: the answer goes to the payment that is waiting for it. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Other response types and incoming requests are ignored.
        if (resp is PayResp) PayUtil.onWechatPayResp(resp)
    }
}
