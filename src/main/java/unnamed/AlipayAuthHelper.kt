package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.utils.ali.AuthResult

/** Runs an Alipay auth with the server's auth string and posts its result to the app's alipay-auth event. */
class AlipayAuthHelper private constructor() {
    fun auth(authStr: String?, activity: Activity) {
        try {
            activity.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            ToastUtil.showShort("请先安装支付宝")
            return
        }
        Thread {
            val result = AuthResult(AuthTask(activity).authV2(authStr, true), true)
            getEventViewModel().getAlipayAuthEvent().postValue(result)
        }.start()
    }

    companion object {
        private val INSTANCE = AlipayAuthHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
