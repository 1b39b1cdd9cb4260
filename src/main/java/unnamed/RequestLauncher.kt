/*
 * Each method posts to one backend path through NetworkRepository.post, handing it the callback
 * and the named parameters. The alive override ties delivery to the owning ViewModel: it turns
 * false once that ViewModel's closeables run and never turns back. One launcher serves exactly one
 * ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewGetRedPaperModel
import com.garrilix.common.bean.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.bean.userbean.MeFragmentResult
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.NetworkRepository

/** Requests made for a ViewModel: once it is cleared, answers still on the way are dropped. */
class RequestLauncher private constructor(owner: ViewModel) : NetworkRepository() {
    /**
     * Volatile so the write made when the ViewModel clears is seen by any thread that later reads
     * alive.
     */
    @Volatile
    private var cleared = false

    init {
        // AndroidX runs this closeable when the ViewModel is cleared; if it is already cleared,
        // the closeable runs at once, so a launcher made then is never alive.
        owner.addCloseable { cleared = true }
    }

    override val alive: Boolean get() = !cleared

    fun request(version: String, channel: String, callback: Callback<UpdateInfoBean>) =
        post("api/app/version", callback, "version" to version, "channel" to channel)

    /**
     * The parameter names differ from the server keys: compilationId goes out as compilationsId
     * and soureDetailId as source_detail_id.
     */
    fun fetchDramaInfo(compilationId: String, soureDetailId: String, resultListener: Callback<DramaBean>) =
        post("api/drama/info", resultListener, "compilationsId" to compilationId, "source_detail_id" to soureDetailId)

    /** The user's state in a drama, with the drama's info (compilation_info). */
    fun loadDramasInfo(compilationId: String, index: String, callback: Callback<DramaUserActionBean>) =
        post("api/drama/user_action", callback, "compilationsId" to compilationId, "index" to index)

    /**
     * Both values are sent unchanged under token and access_token.
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String, callback: Callback<YIDunAuthBean.Result>) =
        post("api/user/phone_auth", callback, "token" to token, "access_token" to accessToken)

    fun requestYiDunVerify(validate: String, captchaId: String, callback: Callback<YiDunVerifyModel.Result>) =
        post("api/risk/captcha_verify", callback, "validate" to validate, "captcha_id" to captchaId)

    /**
     * Carries no parameters; only the path tells the server what happened.
     */
    fun reportYiDunVerifyError(callback: Callback<YiDunVerifyErrorBean.Result>) = post("api/risk/captcha_error", callback)

    fun requestNewerSecondSignInData(day: String, callback: Callback<NewerSecondSignInWithdrawInfoBean>) =
        post("api/sign/newer_info", callback, "day" to day)

    /**
     * All five values are sent as strings under snake_case keys, e.g. withdrawId as withdraw_id
     * and payType as pay_type.
     */
    fun requestNewerSignInWithdrawResult(
        money: String, type: String, withdrawId: String, prepay: String, payType: String,
        callback: Callback<NewerSignInWithdrawResultBean>
    ) = post(
        "api/sign/newer_withdraw", callback, "money" to money, "type" to type, "withdraw_id" to withdrawId,
        "prepay" to prepay, "pay_type" to payType
    )

    fun fetchCircleYuanBao(fc: String, callback: Callback<HomeCircleRedBean>) = post("api/reward/circle", callback, "fc" to fc)

    /**
     * These parameterless calls differ only in path and in the bean type the callback expects.
     */
    fun fetchUserPageData(callback: Callback<MeFragmentResult>) = post("api/reward/user_page", callback)

    fun fetchRandomWithdrawal(callback: Callback<WithdrawResult>) = post("api/reward/random_withdraw", callback)

    fun fetchNewGetRedPaper(from: String, callback: Callback<NewGetRedPaperModel.Result>) =
        post("api/reward/new_red_paper", callback, "from" to from)

    /**
     * Both this and the next call return RedPaperModel.Result, so one callback type can serve
     * either path.
     */
    fun fetchAddWithDrawNum(callback: Callback<RedPaperModel.Result>) = post("api/reward/video_watched", callback)

    fun fetchVideoDepositList(callback: Callback<RedPaperModel.Result>) = post("api/reward/red_paper", callback)

    /**
     * All five factories do the same thing: each call makes a new launcher tied to the given
     * ViewModel, so two calls give two independent instances that both stop when it clears.
     */
    companion object {
        @JvmStatic
        fun of(owner: ViewModel) = RequestLauncher(owner)

        @JvmStatic
        fun create(owner: ViewModel) = RequestLauncher(owner)

        @JvmStatic
        fun with(owner: ViewModel) = RequestLauncher(owner)

        @JvmStatic
        fun forViewModel(owner: ViewModel) = RequestLauncher(owner)

        @JvmStatic
        fun getRequest(owner: ViewModel) = RequestLauncher(owner)
    }
}
