package unnamed

import android.app.Activity

/**
 * The pay dialogs' form of PayUtil: createOrder for a plain member order, createTwoForOneOrder for
 * the buy-one-get-one offer.
 */
class PayHelper(activity: Activity, listener: PayResultListener) : PayUtil(activity, listener) {
    interface PayResultListener : PayCallback

    fun createOrder(money: String?, vipType: String?, payType: Int, dramaId: String?, sceneId: Int, actionType: Int, isAgreement: Int) =
        order(money, vipType, payType, dramaId, sceneId, actionType, isAgreement, false)

    fun createTwoForOneOrder(money: String?, vipType: String?, payType: Int, dramaId: String?, sceneId: Int, actionType: Int, isAgreement: Int) =
        order(money, vipType, payType, dramaId, sceneId, actionType, isAgreement, true)
}
