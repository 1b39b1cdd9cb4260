/*
 * A subclass of LoginJsInterface that installs a loginCallback at construction. Results published
 * through loginResultLiveData are also passed to this callback, which checks the success flag and
 * then the type.
 */
package com.brivalio.v.show.web.interfaces

import android.webkit.WebView
import com.garrilix.common.bean.LoginResult

/**
 *
 * 本地保存登录信息
 */
class LoginStateSaveJsInterface(host: Any, webView: WebView) :
    LoginJsInterface(host, webView) {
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
