package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** A payment's outcome; type is the pay channel (1 WeChat, 2 Alipay), msg the order number, for a failure the error (errType then holds the order number). */
interface PayCallback {
    fun onPaySuccess(msg: String?, type: Int)
    fun onPayFail(msg: String?, errType: String?, type: Int) {}
    fun onPayCancel(msg: String?, type: Int) {}
}

/** An order the backend created, unpaid, with what the pay channel's SDK needs to pay it. */
data class PayOrder(
    val order_no: String = "",
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
    val alipay_order: String? = null
)

/**
 * Creates an order on the backend, then hands it to the WeChat (payType 1) or Alipay (payType 2) SDK.
 * Where the pay app is not installed the payment fails with the order still unpaid. WeChat answers
 * through WXPayEntryActivity, which hands the answer on with onWechatPayResp.
 */
open class PayUtil(private val activity: Activity, callback: PayCallback) {
    private var callback: PayCallback? = callback
    private val main = Handler(Looper.getMainLooper())

    fun pay(money: String?, vipType: String?, payType: Int, dramaId: String?, sceneId: Int, actionType: Int?, isAgreement: Int?) =
        order(money, vipType, payType, dramaId, sceneId, actionType, isAgreement, false)

    protected fun order(
        money: String?, vipType: String?, payType: Int, dramaId: String?, sceneId: Int, actionType: Int?, isAgreement: Int?,
        twoForOne: Boolean
    ) {
        val cb = RequestManagerFailKT<PayOrder>({ payOrder(it, payType) }, { error: RequestError -> callback?.onPayFail(error.errorMsg, null, payType) })
        if (twoForOne) {
            TwoForOneOrders().create(money, vipType, payType, dramaId, sceneId, actionType, isAgreement, cb)
        } else {
            RequestRepository().createPayOrder(
                money, payType.toString(), vipType, sceneId.toString(), actionType?.toString(), isAgreement?.toString(), cb
            )
        }
    }

    private fun payOrder(order: PayOrder, payType: Int) {
        if (payType == 2) {
            if (!isInstalled(ALIPAY_PACKAGE)) {
                callback?.onPayFail("未安装支付宝", order.order_no, payType)
                return
            }
            Thread {
                val result = PayTask(activity).payV2(order.alipay_order, true)
                main.post {
                    when (result["resultStatus"]) {
                        "9000" -> callback?.onPaySuccess(order.order_no, payType)
                        "6001" -> callback?.onPayCancel(order.order_no, payType)
                        else -> callback?.onPayFail(result["memo"], order.order_no, payType)
                    }
                }
            }.start()
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, order.appid, true)
        if (!api.isWXAppInstalled) {
            callback?.onPayFail("未安装微信", order.order_no, payType)
            return
        }
        api.registerApp(order.appid)
        wechatPending = this
        api.sendReq(PayReq().apply {
            appId = order.appid
            partnerId = order.partnerid
            prepayId = order.prepayid
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            packageValue = "Sign=WXPay"
            sign = order.sign
            extData = order.order_no
        })
    }

    private fun isInstalled(pkg: String) = try {
        activity.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Drops the callback: results that arrive later go nowhere. */
    fun release() {
        callback = null
    }

    private class TwoForOneOrders : NetworkRepository() {
        fun create(
            money: String?, vipType: String?, payType: Int, dramaId: String?, sceneId: Int, actionType: Int?, isAgreement: Int?,
            callback: Callback<PayOrder>
        ) = post(
            "api/pay/two_for_one_order", callback, "money" to money, "goods_id" to vipType, "pay_type" to payType,
            "drama_id" to dramaId, "pay_channel" to sceneId, "action_type" to actionType, "is_agreement" to isAgreement
        )
    }

    companion object {
        private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

        /** The payment whose request went to WeChat last. */
        private var wechatPending: PayUtil? = null

        /** WeChat's answer to the waiting payment: errCode 0 paid, -2 cancelled, otherwise failed; extData holds the order number. */
        fun onWechatPayResp(resp: PayResp) {
            val callback = wechatPending?.callback ?: return
            wechatPending = null
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> callback.onPaySuccess(resp.extData, 1)
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onPayCancel(resp.extData, 1)
                else -> callback.onPayFail(resp.errStr ?: "支付失败", resp.extData, 1)
            }
        }
    }
}
