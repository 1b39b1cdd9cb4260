/*
 * Exposes feature flags, URLs and styling values read from the config held by AppConfigHolder,
 * mostly by comparing integer fields against 1, plus per-day popup decisions backed by
 * TodayDataSaveUtil. The only mutable state is hasBuyGoods, which requestHasBuyGoods fills
 * asynchronously and which stays false until that request succeeds. applyProtocolStyle pushes the
 * privacy style onto a protocol layout binding and hands icon sizing to applyIconSize.
 */
package com.brivalio.v.show.configget

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.databinding.LayoutVipProtocolBinding
import com.brivalio.v.utils.VideoShowUtil
import unnamed.AppConfigHolder
import unnamed.RequestRepository

object ConfigGet {

    private var hasBuyGoods = false

    /**
     * Runs once, on first access to ConfigGet, so reading any config value through this object
     * also sets the global XPopup shadow background color.
     */
    init {
        com.lxj.xpopup.XPopup.setShadowBgColor(-939524096)
    }

    private fun setHasBuyGoods(hasBuyGoods: Boolean) {
        Log.d("ConfigGet", "是否购买过会员 called hasBuyGoods=${hasBuyGoods}")
        this.hasBuyGoods = hasBuyGoods
    }


    fun getPrivacyStyle(): AppConfigBean.ProtolInfo.PrivacyStyle? {
        return AppConfigHolder.instance.protol_info.privacy_style
    }

    fun isDingyueProtocolDefault(): Boolean {
        return AppConfigHolder.instance.protol_info?.select_dingyue_protocol_default == 1
    }

    fun isOneByOneOpen(): Boolean {
        return AppConfigHolder.instance.ad_ctrl_config.one_by_one_is_open == 1
    }

    fun getVipAutoRenewUrl(): String {
        return AppConfigHolder.instance.short_play_config.vip_auto_renew_url
    }

    fun getHasBuyGoods(): Boolean {
        return hasBuyGoods
    }

    fun getVipProtocolUrl(): String {
        return AppConfigHolder.instance.short_play_config.vip_protocol_url
    }

    fun isMemberCancelPaymentRetentionEnabled(): Boolean {
        return AppConfigHolder.instance.ad_ctrl_config.sp_member_cancel_payment_enable_retention == 1
    }


    /**
     * Loads user settings asynchronously. On success, a null result or a missing is_gou_mai flag
     * stores false. The failure callback does nothing, so the previously stored value is kept.
     */
    fun requestHasBuyGoods() {
        RequestRepository().loadUserSettings(
            RequestManagerFailKT(
                {
                    setHasBuyGoods(it?.is_gou_mai ?: false)
                },
                {}
            )
        )
    }

    fun getBottomTextColorInt(): Int {
        val privacyStyle = getPrivacyStyle()
        val colorValue = privacyStyle?.bottom_protrl_text_color
        // A missing or unparseable color string makes parseColor throw, and runCatching turns that
        // into the fixed fallback color; for example, "#FF0000" yields opaque red.
        return runCatching { Color.parseColor(colorValue) }.getOrDefault(0xFFFFE2BC.toInt())
    }

    fun isFuFeiOpen(): Boolean {
        return AppConfigHolder.instance.ad_ctrl_config.fu_fei_is_open == 1
    }

    /**
     * 退出时要显示的弹窗类型，每种弹窗每天只显示一次
     * 0：不显示
     * 1：新剧推荐弹窗
     *    条件: 今天未解锁过广告
     *
     * 2：没看广告解锁弹窗
     *    条件: 今天已解锁过广告
     */
    fun getExitDialogType(): Int {
        val isExcludedMember = VideoShowUtil.isMemberExcludeSingle()
        val hasShownDramaRecommendDialog =
            TodayDataSaveUtil.instance.isSavedToday("KEY_EXIT_HAS_SHOW_DRAMA_RECOMMEND_DIALOG")
        val hasShownMkggDialog =
            TodayDataSaveUtil.instance.isSavedToday("KEY_EXIT_HAS_SHOW_MKGG_DIALOG")
        // Only whether this key was marked today matters here; the stored count itself is not
        // read.
        val hasUnlockedAds =
            TodayDataSaveUtil.instance.isSavedToday("KEY_TODAY_UNLOCK_AD_SIZE")
        // Branches are checked in order, and the chosen branch marks its key for today, so calling
        // this counts as showing that dialog. Trace: the first exit of the day with no ad unlock
        // yet returns 1. After an ad unlock is marked, a later exit while isVideoShowActive is
        // false returns 2. Any further exit that day returns 0, as does every exit by an excluded
        // member.
        return when {
            isExcludedMember -> 0
            !hasShownDramaRecommendDialog && !hasUnlockedAds -> {
                TodayDataSaveUtil.instance.markToday("KEY_EXIT_HAS_SHOW_DRAMA_RECOMMEND_DIALOG")
                1
            }

            !hasShownMkggDialog && !isVideoShowActive() && hasUnlockedAds -> {
                TodayDataSaveUtil.instance.markToday("KEY_EXIT_HAS_SHOW_MKGG_DIALOG")
                2
            }
            else -> 0
        }
    }


    fun isVipProtocolDefault(): Boolean {
        return AppConfigHolder.instance.protol_info?.select_vip_protocol_default == 1
    }

    fun isVideoShowActive(): Boolean {
        return VideoShowUtil.inVipTime
    }

    fun getExitNoAdTime(): Int {
        return AppConfigHolder.instance.short_play_config.exit_noad_time
    }

    fun isShowRuleDialog(): Boolean {
        return AppConfigHolder.instance.protol_info?.is_show_rule_dialog == 1
    }

    fun isDramaRecommendDialogNotShown(): Boolean {
        return !TodayDataSaveUtil.instance.isSavedToday("KEY_UNLOCK_DRAMA_HAS_SHOW_DRAMA_RECOMMEND_DIALOG")
    }

    fun applyProtocolStyle(context: Context, dataBinding: LayoutVipProtocolBinding) {
        val privacyStyle = getPrivacyStyle()
        if (privacyStyle != null) {
            // Opacity outside 0..1, such as 1.5, is ignored, and the root keeps its current alpha.
            val alpha = privacyStyle.bottom_protrl_text_opacity.takeIf { it in 0f..1f }
            alpha?.let { dataBinding.root.alpha = it }
            val textColor =
                privacyStyle.bottom_protrl_text_color?.takeIf { it.length == 7 || it.length == 9 }
            textColor?.let {
                dataBinding.tvVip.setTextColor(Color.parseColor(it))
                dataBinding.tvRenew.setTextColor(Color.parseColor(it))
                dataBinding.tvVipTips.setTextColor(Color.parseColor(it))
            }
            val textSize = privacyStyle.bottom_protrl_text_size.takeIf { it > 0 }
            textSize?.let {
                dataBinding.tvVip.setTextSize(it)
                dataBinding.tvRenew.setTextSize(it)
                dataBinding.tvVipTips.setTextSize(it)
            }
            val iconSize = privacyStyle.bottom_protrl_icon_size
            applyIconSize(
                context,
                iconSize,
                dataBinding.cbRenew,
                dataBinding.cbVip
            )
            // The checkbox defaults are set only when a privacy style exists; with no style, none
            // of these views change.
            dataBinding.cbVip.isChecked = isVipProtocolDefault()
            //获取自动订阅配置
            dataBinding.cbRenew.isChecked = isDingyueProtocolDefault()
        }
    }

    // 仅在视图没有布局参数时按图标尺寸新建
    private fun applyIconSize(
        context: Context,
        iconSize: Float,
        vararg views: View
    ) {
        views.forEach { view ->
            val params = view.layoutParams ?: LinearLayout.LayoutParams(
                com.binioter.guideview.DimenUtil.dp2px(context, iconSize),
                com.binioter.guideview.DimenUtil.dp2px(context, iconSize)
            )
            view.layoutParams = params
        }
    }

    fun shouldShowVipBannerOnEnter(): Boolean {
        val isShowVipBannerWhenEnterApp =
            TodayDataSaveUtil.instance.isSavedToday("KEY_IS_SHOW_VIP_BANNER_WHEN_ENTER_APP")
        val todayValue =
            TodayDataSaveUtil.instance.getTodayValue("IS_FIRST_KEY_IS_SHOW_VIP_BANNER_WHEN_ENTER_APP")
        // True if the banner key was marked today or if today's counter under the other key
        // exceeds 1; a counter saved on an earlier day reads as 0.
        return isShowVipBannerWhenEnterApp || todayValue > 1
    }

    fun getAdvertisingFreeDisplayTime(): Int {
        return AppConfigHolder.instance.short_play_config.advertising_free_display_time
    }

}
