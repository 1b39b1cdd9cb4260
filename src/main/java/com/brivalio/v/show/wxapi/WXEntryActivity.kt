/*
 * Lives only long enough to hand the WeChat SDK's callback intent over and then finishes, so it
 * never shows as a page. Only sign-in responses are handled. Each one is published as a map on
 * shareEvent for listeners to match by state, and a granted withdraw sign-in also sets
 * authCodeResult.
 */
package com.brivalio.v.show.wxapi

import android.app.Activity
import android.os.Bundle
import com.brivalio.v.show.R
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.appViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.WechatLogin

/**
 * Where WeChat answers a sign-in that WechatLogin started: every answer goes to shareEvent as state, code and
 * errorCode (the login page and the H5 login bridge pick theirs by state); a granted withdraw sign-in also hands
 * its code to the withdraw screens.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id comes from resources; the SDK parses the intent and calls onReq or onResp on
        // this activity.
        WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) return
        // A null state or code becomes an empty string, so listeners never see null under these
        // keys.
        AppKT.instance.shareEvent().value = mapOf("state" to resp.state.orEmpty(), "code" to resp.code.orEmpty(), "errorCode" to resp.errCode)
        // A cancelled or denied withdraw sign-in sets no authCodeResult; only the shareEvent map
        // reports it.
        if (resp.state == WechatLogin.WITHDRAW_STATE && resp.errCode == BaseResp.ErrCode.ERR_OK) appViewModel().authCodeResult.value = resp.code
    }
}
