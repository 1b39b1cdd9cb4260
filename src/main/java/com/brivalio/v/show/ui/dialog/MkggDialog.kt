/*
 * Offers an ad-free period in exchange for watching a rewarded ad. The period's length in minutes
 * comes from ConfigGet and depends on moduleType. A second button opens the pay scene, showing a
 * price fetched for the drama. onCreate binds the layout, wires clicks, fills the title, calls
 * loadAd with adContainer, hides the bottom layout for EXITAPP, and starts the price request.
 * Results reach the caller as toGetCallback codes, and showing, dismissing and the get button are
 * tracked through Analytics.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.DialogMkggBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.util.InterstitialAdCallback
import com.brivalio.v.show.ui.view.MkggView
import com.brivalio.v.utils.VideoShowUtil
import com.brivalio.v.utils.ViewAnimUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DateUtils
import unnamed.RewardAdHelper
import unnamed.SplashPrefs

class MkggDialog(
    context: Context,
    var dramaId: String? = null,
    var dramaName: String? = null,
    var moduleType: ModuleType = ModuleType.NORMAL,
    var toGetCallback: (MkggDialog.(Int) -> Unit)? = null
) : AdCenterPopupView(context), View.OnClickListener {

    lateinit var dataBinding: DialogMkggBinding

    /**
     * Delegates to the primary constructor with ModuleType.NORMAL.
     */
    constructor(context: Context, dramaId: String?, dramaName: String?, adCodePosition: Boolean, callback: (MkggDialog.(Int) -> Unit)?) : this(context, dramaId, dramaName, ModuleType.NORMAL, callback)


    enum class ModuleType {
        NORMAL,
        EXITAPP
    }

    /**
     * Both durations are read once per instance and are in minutes. Callers multiply by 60 * 1000
     * to get milliseconds, and the title shows the raw number before 分钟.
     */
    val normalDuration: Long = ConfigGet.getAdvertisingFreeDisplayTime().toLong()

    val exitAppDuration: Long = ConfigGet.getExitNoAdTime().toLong()


    private fun getDialogDuration(): Long = when (moduleType) {
        ModuleType.EXITAPP -> exitAppDuration
        else -> normalDuration
    }

    /**
     * Stores today's date as yyyy-MM-dd under KEY_DAY_SHOW_MKGG_DIALOG on every show, overwriting
     * any earlier value.
     */
    override fun onShow() {
        super.onShow()
        val todayDateString = DateUtils.formatNow("yyyy-MM-dd")
        SplashPrefs.putString(
            "KEY_DAY_SHOW_MKGG_DIALOG",
            todayDateString
        )
        Analytics.getInstance().trackEvent(context, "freeAD_popup_show")
    }
    override fun onDismiss() {
        super.onDismiss()
        Analytics.getInstance().trackEvent(context, "freeAD_popup_close")
    }

    fun setShowRecommendForYouDialog(isShow:Boolean){

    }

    /**
     * toGetCallback codes are 0 after close, 1 after a successful rewarded ad, and 2 before
     * opening the pay scene. Neither the get button nor the pay path dismisses here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
                toGetCallback?.invoke(this, 0)
            }

            R.id.btn_get -> {
                Analytics.getInstance().trackEvent(context, "freeAD_popup_click")
                // 激励广告
                showRewardAd()
            }

            R.id.tv_active_vip -> {
                toGetCallback?.invoke(this, 2)
                ProtocolNavigator.openPayScene(
                    context, VideoShowUtil.getMemberDialogActionType(),
                    PaySceneId.TYPE3.sceneId, dramaId, dramaName
                )
            }
        }
    }

    /**
     * 应用免广告期限
     */
    private fun applyNoAdPeriod() {
        // With a 30-minute duration, the expiration is now + 1,800,000 ms. The same 1,800,000 is
        // stored as the duration and passed to startCountDown.
        VideoShowUtil.resetLookDramaNum()
        SplashPrefs.putLong(
            "KEY_DRAMA_NO_AD_EXPIRATION_TIME",
            System.currentTimeMillis() + getDialogDuration() * 60 * 1000
        )
        SplashPrefs.putLong("KEY_DRAMA_NO_AD_DURATION", getDialogDuration() * 60 * 1000)
        VideoShowUtil.startCountDown(getDialogDuration() * 60 * 1000)
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_mkgg

    override fun onCreate() {
        super.onCreate()
        // dataBinding is lateinit, so every later access depends on onCreate having run this line
        // first.
        dataBinding = DataBindingUtil.bind<DialogMkggBinding>(popupImplView)!!

        /**
         * 点击事件监听
         */
        dataBinding.closeIcon.setOnClickListener(this)
        dataBinding.btnGet.setOnClickListener(this)
        dataBinding.activeVipText.setOnClickListener(this)

        dataBinding.titleText.text = SpanUtils()
            .append("${getDialogDuration()}")
            .setForegroundColor(Color.parseColor("#FFFC5431"))
            .append("分钟广告特权")
            .create()
        ViewAnimUtil.applyPressEffect(dataBinding.btnGet)

        loadAd(dataBinding.adContainer, "免广告弹窗")

        // Only the bottom layout's visibility changes; requestPriceInfo still runs for EXITAPP.
        if (moduleType == ModuleType.EXITAPP) {
            dataBinding.bottomLayout.gone()
        } else {
            dataBinding.bottomLayout.visible()
        }
        requestPriceInfo(dramaId)
    }

    fun requestPriceInfo(dramaId: String?) {
        // Only GONE stops the request; an INVISIBLE popup still requests.
        if (visibility == View.GONE) {
            return
        }
        NetworkRepository().request(
            dramaId,
            RequestManagerFailKT(
                { data ->
                    var priceText = data?.min_price ?: ""
                    var miaoShaPriceText = data?.miao_sha_price ?: ""
                    if (VideoShowUtil.isMiaoshaDialogEnabled()) {
                        priceText = miaoShaPriceText
                    } else {
                    }
                    var tvText = priceText + "元" + "\n" + "开通"
                    dataBinding.activeVipText?.text =tvText
                }, { error ->
                }
            ))
    }

    private fun showRewardAd() {
        // Cleared before the ad shows, whatever its outcome. skip and onFail only call the base
        // methods, so the popup stays open on those paths.
        MkggView.running = false
        RewardAdHelper.showRewardAd(
            context as Activity, "短剧免看广告",
            object : InterstitialAdCallback() {
                override fun skip(requestTime: Int) {
                    super.skip(requestTime)
                }

                override fun onSuccess(adChannel: Int, code: String?) {
                    // 执行回调
                    toGetCallback?.invoke(this@MkggDialog, 1)

                    // The callback fires before the new expiration is written, so code 1 reaches
                    // the caller while SplashPrefs still holds the old values.
                    applyNoAdPeriod()
                    // 累计次数
                    VideoShowUtil.plusDailyRecord("_NUM_UNLOCK_MKGG")

                    // The dismiss comes last, after the period and daily record are saved.
                    if (context != null && context is Activity) {

                    } else {
                        VideoShowUtil.saveAdNumPlus1()
                    }

                    // 关闭弹窗
                    this@MkggDialog.dismiss()
                }

                override fun onFail(adChannel: Int) {
                    super.onFail(adChannel)
                }
            }
        )

    }

}
