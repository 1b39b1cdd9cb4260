/*
 * Builds the WeChat API from the app id string and sends an authorization request carrying the
 * caller's state. Later it turns the returned code into a LoginInfo by calling the token endpoint,
 * then the user-info endpoint, through networkApi(). One shared instance serves all callers.
 */
package unnamed

import android.content.Context
import com.brivalio.v.show.R
import com.garrilix.mvvm.net.networkApi
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** WeChat sign-in: starts it (state comes back with the auth code; without WeChat installed it only says so) and trades the code for the account. */
class WechatLogin private constructor() {
    fun login(context: Context?, state: String) {
        if (context == null) return
        val appId = context.getString(R.string.wechat_app_id)
        // The third argument asks the SDK to check the app signature.
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort("请先安装微信")
            return
        }
        api.registerApp(appId)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            this.state = state
        })
    }

    /** Exchanges a sign-in's code for its token and account: null when WeChat refuses the code. */
    fun requestToken(appId: String, secret: String, code: String, grantType: String, callback: (LoginInfo?) -> Unit) {
        // MainScope runs on the main thread, so the callback does too; any network exception
        // becomes a null LoginInfo.
        MainScope().launch {
            val info = runCatching {
                val token = networkApi().getWechatAccessToken(appId, secret, code, grantType)
                // An empty token stops here with null, skipping the user-info call.
                if (token.accessToken.isEmpty()) return@runCatching null
                val user = networkApi().getWechatUserInfo(token.accessToken, token.openid)
                LoginInfo(token.openid, token.accessToken, user.unionid)
            }.getOrNull()
            callback(info)
        }
    }

    companion object {
        private val INSTANCE = WechatLogin()

        /** The state of a withdraw screen's sign-in: its code goes to the withdraw screens. */
        const val WITHDRAW_STATE = "withdraw"

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
