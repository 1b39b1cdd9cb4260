/*
 * Requests go from post through send, which builds a signed form body with the user's uid. enqueue
 * then maps the envelope either to parsed data or to a RequestError. Every answer goes through
 * deliver, which posts it to the main thread and drops it if alive has become false by the time it
 * runs. Each endpoint method only names a path, its params and the type T that post captures for
 * parsing. The Gson instance and the main-thread Handler are shared by all instances.
 */
package com.garrilix.common.network.mvvm

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.common.bean.LotteryBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.garrilix.common.bean.drama.DramaIndexBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.common.bean.drama.KsUserVipInfoBean
import com.garrilix.common.bean.drama.NewPersonPopUpGuidanceInfoBean
import com.brivalio.v.show.feed.bean.GuoqihuiyuantanchuangBean
import unnamed.BindResult
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaPassRenWuBean
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zzxy.httplibrary.HttpManager
import retrofit2.Call
import retrofit2.Response
import unnamed.ApiService
import unnamed.ReloadManager
import java.lang.reflect.Type
import java.util.TreeMap

/**
 * The app's requests to its backend. Every answer comes back on the main thread, to a callback
 * that gets the envelope's data on success and a RequestError otherwise.
 */
open class NetworkRepository {
    /**
     * Exactly one of the two methods is called per request, and it is always called on the main
     * thread.
     */
    interface Callback<T> {
        fun onSuccess(data: T)
        fun onFail(error: RequestError)
    }

    /** False once the owner of the requests is gone; answers that arrive later are dropped. */
    protected open val alive: Boolean get() = true

    /**
     * Without a type, data is passed to onSuccess exactly as the envelope holds it.
     */
    protected fun enqueue(call: Call<out ApiResponse<*>>, callback: Callback<*>) = enqueue(call, callback, null)

    @Suppress("UNCHECKED_CAST")
    private fun enqueue(call: Call<out ApiResponse<*>>, callback: Callback<*>, type: Type?) {
        // The callback's type is erased here. Whether the data matches T depends only on the type
        // given to post.
        val cb = callback as Callback<Any?>
        (call as Call<ApiResponse<*>>).enqueue(object : retrofit2.Callback<ApiResponse<*>> {
            override fun onResponse(c: Call<ApiResponse<*>>, r: Response<ApiResponse<*>>) {
                // A null body covers any response that did not parse into an envelope. In that
                // case the HTTP status code and message become the error.
                val body = r.body()
                when {
                    body == null -> deliver { cb.onFail(RequestError(r.code(), r.message())) }
                    // A non-zero envelope code is a failure even when the HTTP call succeeded. A
                    // null msg becomes an empty string.
                    body.code != 0 -> deliver { cb.onFail(RequestError(body.code, body.msg ?: "")) }
                    else -> {
                        // Data is converted to the captured type only when it arrives as a Gson
                        // tree; anything else passes through unchanged. When the envelope has no
                        // data, onSuccess receives null whatever T is.
                        val data = if (type != null && body.data is JsonElement) gson.fromJson<Any?>(body.data, type) else body.data
                        deliver { cb.onSuccess(data) }
                    }
                }
            }

            // A transport failure with no HTTP answer is reported with code -1 and the exception's
            // message, or its text when the message is null.
            override fun onFailure(c: Call<ApiResponse<*>>, t: Throwable) =
                deliver { cb.onFail(RequestError(-1, t.message ?: t.toString())) }
        })
    }

    private fun deliver(block: () -> Unit) {
        // The alive check runs on the main thread at delivery time, not when the answer arrives,
        // so a callback whose owner went away in between is skipped.
        main.post { if (alive) block() }
    }

    /** Posts the params (with the user's uid) to the backend path and parses data as T. */
    protected inline fun <reified T> post(path: String, callback: Callback<T>, vararg params: Pair<String, Any?>) =
        send(path, object : TypeToken<T>() {}.type, callback, params)

    /**
     * post captures T through an anonymous TypeToken subclass, so generic types such as
     * List<DramaFindBean> keep their element type for parsing.
     */
    protected fun send(path: String, type: Type, callback: Callback<*>, params: Array<out Pair<String, Any?>>) {
        val map = TreeMap<String, String?>()
        // The uid goes in first, so a param named "uid" would replace it.
        map["uid"] = ReloadManager.getInstance().readUid()
        // Values are sent as their toString text: page 2 becomes "2". A null value is removed
        // later by makePostData.
        params.forEach { map[it.first] = it.second?.toString() }
        // The header always carries the uid and never asks for no-cache.
        enqueue(api().post(path, NetworkUtils.makeHeader(true, false), NetworkUtils.makePostData(map)), callback, type)
    }

    /**
     * The service is requested from HttpManager on every call.
     */
    protected fun api(): ApiService = HttpManager.getInstance().create(ApiService::class.java)

    fun loadConfig(callback: Callback<AppConfigBean>) = post("api/app/config", callback)

    fun phoneLogin(token: String, accessToken: String, callback: Callback<BindResult>) =
        post("api/user/phone_login", callback, "token" to token, "access_token" to accessToken)

    fun sendSmsCode(phone: String, callback: Callback<Any>) = post("api/user/sms_code", callback, "phone" to phone)

    fun smsLogin(phone: String, code: String, callback: Callback<BindResult>) =
        post("api/user/sms_login", callback, "phone" to phone, "code" to code)

    fun bindPhone(phone: String, code: String, callback: Callback<BindResult>) =
        post("api/user/bind_phone", callback, "phone" to phone, "code" to code)

    fun bindWechatInfo(
        nickName: String, headImgUrl: String, sex: String, province: String, openId: String, city: String,
        unionId: String, callback: Callback<BindResult>
    ) = post(
        "api/user/bind_wechat", callback, "nickname" to nickName, "headimgurl" to headImgUrl, "sex" to sex,
        "province" to province, "openid" to openId, "city" to city, "unionid" to unionId
    )

    fun getAliPayAuth(callback: Callback<ALiAuthModel.Result?>) = post("api/user/alipay_auth", callback)

    fun bindAliPay(userId: String, alipayOpenId: String, authCode: String, callback: Callback<BindResult>) =
        post("api/user/bind_alipay", callback, "user_id" to userId, "alipay_open_id" to alipayOpenId, "auth_code" to authCode)

    fun unsubscribe(callback: Callback<Any>) = post("api/user/unsubscribe", callback)

    fun deregister(callback: Callback<Any>) = post("api/user/deregister", callback)

    /**
     * Without a drama id, compilationsId is null and is left out of the body, so the same path is
     * called without it.
     */
    fun request(callback: Callback<GetMinPriceBean>) = requestMinPrice(null, callback)

    fun request(dramaId: String?, callback: Callback<GetMinPriceBean>) = requestMinPrice(dramaId, callback)

    fun requestMinPrice(compilationsId: String?, callback: Callback<GetMinPriceBean>) =
        post("api/drama/min_price", callback, "compilationsId" to compilationsId)

    fun fetchUserAction(dramaId: String, actionType: String, callback: Callback<DramaUserActionBean>) =
        post("api/drama/user_action", callback, "compilationsId" to dramaId, "action_type" to actionType)

    fun getDramaFenlei(callback: Callback<DramaFenleiBean>) = post("api/drama/categories", callback)

    fun getDramaFenleiList(page: String, size: String, id: String, callback: Callback<DramaHomeBean>) =
        post("api/drama/category_list", callback, "page" to page, "size" to size, "classifyId" to id)

    /**
     * The Int page and size are sent as text, for example page 1 and size 20 as "1" and "20".
     */
    fun searchDrama(keyword: String, page: Int, size: Int, callback: Callback<DramaHomeBean>) =
        post("api/drama/search", callback, "keyword" to keyword, "page" to page, "size" to size)

    fun getSvipDramaUnlockNum(compilationsId: String, callback: Callback<DramaSvipDramaUnlockNumBean>) =
        post("api/drama/svip_unlock_num", callback, "compilationsId" to compilationsId)

    fun fetchPassRenWu(callback: Callback<DramaPassRenWuBean>) = post("api/reward/pass_task", callback)

    fun getDramaIndex(callback: Callback<DramaIndexBean>) = post("api/drama/index", callback)

    fun getGoodRecommend(callback: Callback<DramaGoodRecommandBean>) = post("api/drama/recommend", callback)

    fun getDramaEpisodes(compilationsId: String, callback: Callback<DramasListBean>) =
        post("api/drama/episodes", callback, "compilationsId" to compilationsId)

    /** The discover feed: one episode of each drama, a page at a time. */
    fun getDramaFind(page: Int, size: Int, callback: Callback<List<DramaFindBean>>) =
        post("api/drama/find", callback, "page" to page, "size" to size)

    fun getHonourDramas(callback: Callback<HonourDramaModel.Result>) = post("api/drama/honour", callback)

    /** Credits a watched unlock ad in the premium theatre; answers the theatre list as it now stands. */
    fun honourAdUnlock(callback: Callback<HonourDramaModel.Result>) = post("api/drama/honour_unlock", callback)

    /** The unlock popup's member offer and protocol defaults. */
    fun fetchUnlockPopup(callback: Callback<GuoqihuiyuantanchuangBean>) = post("api/drama/unlock_popup", callback)

    /** Records that the user watches episode index (0-based). */
    fun watchEpisode(compilationsId: String, index: Int, callback: Callback<Any>) =
        post("api/drama/watch", callback, "compilationsId" to compilationsId, "index" to index)

    /** Spends one of the user's unlocks on episode index; answers the drama's new state. */
    fun unlockEpisode(compilationsId: String, index: Int, callback: Callback<DramaUserActionBean>) =
        post("api/drama/unlock", callback, "compilationsId" to compilationsId, "index" to index)

    /** Credits the unlocks one watched reward ad gives (ad_unlock_num); answers the drama's new state. */
    fun adUnlock(compilationsId: String, callback: Callback<DramaUserActionBean>) =
        post("api/drama/ad_unlock", callback, "compilationsId" to compilationsId)

    fun getVipInfo(callback: Callback<KsUserVipInfoBean>) = post("api/user/vip_info", callback)

    /** The new user's paid-guide offer. */
    fun fetchNewUserGuide(callback: Callback<NewPersonPopUpGuidanceInfoBean>) = post("api/user/new_user_guide", callback)

    /** Withdraws tier withdrawId from the red-packet ("1") or gold-ingot ("2") balance to WeChat ("1") or Alipay ("2"). */
    fun withdraw(type: String, withdrawId: String, channel: String, extra: String, callback: Callback<WithdrawResult>) =
        post("api/reward/withdraw", callback, "type" to type, "withdraw_id" to withdrawId, "channel" to channel, "extra" to extra)

    fun targetWithdraw(callback: Callback<TargetWithdrawResultBean>) = post("api/reward/target_withdraw", callback)

    fun fetchDramaCircleRed(callback: Callback<DramaCircleRedBean>) = post("api/reward/drama_red", callback)

    /** Claims the drama red packet redId at multiple (1 = plain, else after an ad) of its amount. */
    fun receiveDramaRed(multiple: String, ecpm: String, redId: String, adEcpm: String, callback: Callback<DramaRedBean>) =
        post("api/reward/receive_red", callback, "multiple" to multiple, "ecpm" to ecpm, "red_id" to redId, "ad_ecpm" to adEcpm)

    fun fetchCaigeRedInfo(callback: Callback<CaigeRedInfoBean?>) = post("api/reward/caige_red", callback)

    /** The nine-grid lottery: step "1" shows the grid, step "2" draws today's prize. */
    fun fetchLottery(page: String, step: String, callback: Callback<LotteryBean>) =
        post("api/reward/lottery", callback, "page" to page, "step" to step)

    /** Withdraws a lottery prize to Alipay (payType "2") or WeChat ("1"). */
    fun lotteryWithdraw(money: String, withdrawId: String, type: String, prepay: String, payType: String, callback: Callback<WithdrawResult>) =
        post(
            "api/reward/lottery_withdraw", callback, "money" to money, "withdraw_id" to withdrawId, "type" to type,
            "prepay" to prepay, "pay_type" to payType
        )

    companion object {
        // Shared with Java callers as a static, and used by enqueue to convert the envelope's
        // data.
        @JvmStatic
        val gson = Gson()
        // Every answer is delivered through this main-looper Handler, whatever thread Retrofit
        // answered on.
        private val main = Handler(Looper.getMainLooper())
    }
}
