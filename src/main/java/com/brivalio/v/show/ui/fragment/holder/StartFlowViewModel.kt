/*
 * Decides which startup steps should run, using remote config, stored preferences and per-day
 * counters: a once-a-day ad, a new-pay guide, a VIP renewal dialog, a drama recommendation dialog
 * and an automatic switch to the newcomer drama. The should checks read state. saveFirstShowDate
 * and markAutoSkipped record that the ad or the switch has happened, so a later check for that
 * step fails. The request methods fetch drama info or guidance config and pass the outcome to the
 * caller's success or fail lambda.
 */
package com.brivalio.v.show.ui.fragment.holder

import android.util.Log
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.feed.bean.IPopUpForRepurchaseGuidanceBean
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DateFormatter
import unnamed.RequestLauncher
import unnamed.RequestRepository
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.TodayProvider

class StartFlowViewModel : BaseViewModel() {

    /**
     * 剧本请求
     */
    private fun requestDramasInfo(id: String, success: (Any) -> Unit, fail: () -> Unit) {
        // Sends the id with a fixed second argument of "0". The two lambdas are adapted into a
        // RequestManagerFailKT, so callers see only success or fail.
        RequestLauncher.with(this).loadDramasInfo(id, "0", RequestManagerFailKT({
            success(it)
        }, {
            fail()
        }))
    }

    /**
     * Returns true whenever the stored date differs from today's. saveFirstShowDate writes the
     * same key with the same "yyyy-MM-dd" pattern, so changing either side alone would make this
     * true on every call.
     */
    fun isFirstShowToday(): Boolean {
        val lastDate = SplashPrefs.getString("KEY_DAY_FIRST_SHOW_CPAD", "")
        val todayDate = DateFormatter.format("yyyy-MM-dd")
        return lastDate != todayDate
    }

    fun shouldShowCpAd(): Boolean {
        val config = ShortPlayConfigHolder.config
        // A missing config, or a flag that is null or false, gives false. Otherwise the ad is
        // allowed until saveFirstShowDate records today.
        return (config?.ad_ctrl_config?.is_first_logintoday_cp == true) && isFirstShowToday()
    }

    fun shouldShowNewPayGuide(): Boolean {
        // A daily count above zero means the dialog was already counted today, and that blocks the
        // guide.
        val isDayFirstEnter = VideoShowUtil.getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW") > 0
        return (!VideoShowUtil.isMemberExcludeSingle()
                && ShortPlayConfigHolder.config.new_person_pop_up_guidance.is_pop_up_new_pay_guide == 1 // 弹窗开关打开
                && !isDayFirstEnter // 今日未弹出过
                )
    }

    /**
     * In-memory companion of the stored KEY_IS_AUTO_SKIPPED_DRAMA flag. markAutoSkipped sets both,
     * so the switch is refused afterwards by whichever one is checked.
     */
    private var autoSkippedDrama = false
    /**
     * 是否需要切换到新人剧
     */
    fun shouldAutoPlayNewUserDrama(): Boolean {
        // A missing config or isNew counts as 0, meaning not new. getRequestStatus returns 0, so
        // that condition never blocks. The switch is allowed at most until markAutoSkipped runs.
        val isNewRequest = (ShortPlayConfigHolder.config?.userData?.isNew
            ?: 0).toInt() == 1
        // 新人视频是否存在
        val newPersonDrama =
            ShortPlayConfigHolder.config?.short_play_config?.newpeople_dramaId

        // 是否已经自动切换过一次
        val isHasSkipped = SplashPrefs.getBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", false)

        return (
                !autoSkippedDrama // 是否暂未切换
                        && isNewRequest // 是新人
                        && getRequestStatus() == 0
                        && newPersonDrama.isNullOrEmpty().not()
                        && !isHasSkipped // 未切过
                )
    }
    /**
     * 是否弹出新人推荐剧
     */
    fun shouldShowDramaRecommendDialog(): Boolean {
        val isNew: Boolean =
            (ShortPlayConfigHolder.config?.userData?.isNew ?: 0) == 1

        val isHasShowRecommend =
            SplashPrefs.getBoolean("KEY_HAS_SHOW_DRAMA_RECOMMEND_DIALOG", false)

        val todayHasShow =
            TodayDataSaveUtil.instance.isSavedToday("KEY_HAS_SHOW_DRAMA_RECOMMEND_DIALOG")

        Log.d(
            tag,
            "isShowDramaRecommendDialog() called isNew=$isNew isHasShowRecommend=$isHasShowRecommend todayHasShow=$todayHasShow"
        )
        // Example: a new user who has already seen the dialog gets false even if today is not
        // saved. An old user gets true once per day, until today's key is saved.
        return when {
            isNew && !isHasShowRecommend -> true  // 新用户只弹一次
            !isNew && !todayHasShow -> true       // 老用户每天弹一次
            else -> false
        }
    }

    fun markAutoSkipped() {
        SplashPrefs.putBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", true)
        autoSkippedDrama = true
    }

    /**
     * 是否可以弹出续费引导弹框
     */
    fun shouldShowVipDialog(): Boolean {
        val isMember = VideoShowUtil.isMemberExcludeSingle()
        // The dialog is allowed only when the stored day string differs from
        // TodayProvider.today(). Storing today's value under KEY_VIP_DAY_SECOND suppresses it
        // until the day changes.
        val isSwitchOpen = ShortPlayConfigHolder.config.short_play_config.is_show_vip_dialog_home == 1
        val lastShowDay = SplashPrefs.getString("KEY_VIP_DAY_SECOND", "")
        val today = TodayProvider.today()
        return !isMember && // 非会员
                isSwitchOpen && // 后台控制开关
                lastShowDay != today // 今日未弹出过
    }

    fun requestRepurchaseGuidance(
        isNewPerson: Boolean,
        success: (IPopUpForRepurchaseGuidanceBean) -> Unit,
        fail: () -> Unit

    ) {
        // New persons send "1" as the first argument and others send null. The loaded value
        // reaches success as an IPopUpForRepurchaseGuidanceBean.
        RequestRepository().loadAppConfig(
            if (isNewPerson) "1" else null,
            RequestManagerFailKT({
                success(it)
            }, {
                fail()
            }))
    }

    /**
     * 请求新人剧
     */
    fun requestNewPeopleDrama(success: (Any) -> Unit, fail: () -> Unit ) {
        val drama =
            ShortPlayConfigHolder.config?.short_play_config?.newpeople_dramaId
        // getRequestStatus returns 0, so drama info is requested when a newcomer drama id is
        // configured, and fail is called when it is null or empty.
        when (getRequestStatus()) {
            0 -> if (!drama.isNullOrEmpty()) {
                requestDramasInfo(drama, success,fail)
            } else {
                fail()
            }
            1 -> {
                 }
            else -> fail()
        }
    }

    /**
     * 保存【今日首次启动】标记
     */
    fun saveFirstShowDate() {
        SplashPrefs.putString(
            "KEY_DAY_FIRST_SHOW_CPAD",
            DateFormatter.format("yyyy-MM-dd")
        )
    }
    private fun getRequestStatus():Int{
        return 0
    }
    private val tag = "StartFlowViewModel"
}
