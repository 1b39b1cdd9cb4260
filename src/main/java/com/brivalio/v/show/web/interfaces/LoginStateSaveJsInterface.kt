package com.brivalio.v.show.web.interfaces

import android.webkit.WebView
import com.garrilix.common.bean.LoginResult

/**
 *
 * 本地保存登录信息
 */
class LoginStateSaveJsInterface(any: Any, webView: WebView) :
    LoginJsInterface(any, webView) {
    init {
        loginCallback = (object : LoginCallback {
            override fun loginResult(loginResult: LoginResult) {
                if (loginResult.isSuccess) {
                    if ("wx" == loginResult.type) {
                    }
                }
            }
        })
    }
}
