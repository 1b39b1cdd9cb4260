/*
 * Builds and sends user, payment, config and member requests through the base repository's
 * enqueue. Most methods put the uid from ReloadManager into a TreeMap, add optional fields, turn
 * the map into post data with NetworkUtils, create an ApiService from HttpManager, attach headers
 * from makeHeader(true, false) and enqueue the matching call with the given callback. The order
 * payload comes from makePayOrderInfo and the uid request body from makeUid instead of the map.
 * The renewal popup goes through post with a fixed path.
 */
package unnamed

import android.text.TextUtils
import com.brivalio.v.show.feed.bean.DingyueCancelBean
import com.brivalio.v.show.feed.bean.GetOneByOneDescBean
import com.brivalio.v.show.feed.bean.GoumaiguoBean
import com.brivalio.v.show.feed.bean.IPopUpForRepurchaseGuidanceBean
import com.brivalio.v.show.feed.bean.RandJiheidsBean
import com.brivalio.v.show.feed.bean.RenewalGuidancePopupBean
import com.brivalio.v.show.feed.bean.ZunxiangtanchuangBean
import com.garrilix.common.bean.MineBean
import com.garrilix.common.network.NetworkUtils
import com.garrilix.common.network.mvvm.NetworkRepository
import com.zzxy.httplibrary.HttpManager
import java.util.TreeMap

class RequestRepository :
    NetworkRepository() {
    fun loadUserInfo(callback: Callback<MineBean>) {
        // TreeMap keeps the parameters sorted by key, so the post data is built in the same key
        // order on every call.
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        // The map's values are nullable, so whatever readUid returns, null included, is put into
        // the map unchanged.
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        // Every enqueued request in this class passes the same flags, true and false, to
        // makeHeader.
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUserInfo(headersMap, params), callback)
    }

    fun loadUserProfile(callback: Callback<DingyueCancelBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUserProfile(headersMap, params), callback)
    }

    /**
     * Unlike the uid-based loaders, this method adds no uid itself; all six order fields go
     * straight to makePayOrderInfo, even when they are null.
     */
    fun createPayOrder(
        money: String?, payType: String?, goodsId: String?,
        payChannel: String?, actionType: String?, isAgreement: String?, callback: Callback<PayOrder>
    ) {
        val params = NetworkUtils.makePayOrderInfo(
            money, payType, goodsId, payChannel,
            actionType, isAgreement
        )
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.createPayOrder(headersMap, params), callback)
    }

    fun loadUserStatus(callback: Callback<DingyueCancelBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUserStatus(headersMap, params), callback)
    }

    fun loadUserWallet(callback: Callback<ZunxiangtanchuangBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUserWallet(headersMap, params), callback)
    }

    fun loadUserSettings(callback: Callback<GoumaiguoBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUserSettings(headersMap, params), callback)
    }

    /**
     * Same uid request as the loaders above, with one optional field added.
     */
    fun loadAppConfig(appConfig: String?, callback: Callback<IPopUpForRepurchaseGuidanceBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)
        // TextUtils.isEmpty is true for both null and zero-length text, so app_config is sent only
        // when it holds at least one character.
        if (!TextUtils.isEmpty(appConfig)) {
            parameterMap.put("app_config", appConfig)
        }

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getAppConfig(headersMap, params), callback)
    }

    /**
     * The response is delivered to the callback as a RandJiheidsBean.
     */
    fun loadCompilations(compilationsId: String?, callback: Callback<RandJiheidsBean>) {
        val parameterMap: TreeMap<String, String?> = TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)
        // Only null is filtered here, unlike loadAppConfig, so a zero-length compilationsId is
        // still put into the map.
        if (compilationsId != null) {
            parameterMap.put("compilationsId", compilationsId)
        }
        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getCompilations(headersMap, params), callback)
    }

    /**
     * The body comes from makeUid rather than from a map holding readUid, and the result reaches
     * the callback as a plain String.
     */
    fun requestUid(callback: Callback<String>) {
        val params = NetworkUtils.makeUid()
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getUid(headersMap, params), callback)
    }

    fun loadMemberInfo(
        memberType: String?,
        callback: Callback<GetOneByOneDescBean>
    ) {
        // Built the same way as the other loaders: the uid first, then member_type when one is
        // given.
        val parameterMap: TreeMap<String, String?> =
            TreeMap<String, String?>()
        val uid = ReloadManager.getInstance().readUid()
        parameterMap.put("uid", uid)
        // member_type is left out only when null; a zero-length value is still sent.
        if (memberType != null) {
            parameterMap.put("member_type", memberType)
        }

        val params = NetworkUtils.makePostData(parameterMap)
        val apiService = HttpManager.getInstance().create<ApiService>(
            ApiService::class.java
        )
        val headersMap = NetworkUtils.makeHeader(true, false)
        enqueue(apiService.getMemberInfo(headersMap, params), callback)
    }

    /**
     * Delegates to the base class post with a relative path, so it skips the TreeMap, ApiService
     * and header steps used by the other methods.
     */
    fun requestRenewalGuidancePopup(callback: Callback<RenewalGuidancePopupBean>) =
        post("api/user/renewal_popup", callback)
}
