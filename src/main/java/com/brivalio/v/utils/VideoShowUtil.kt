/*
 * Keeps process-wide ad and membership state in SplashPrefs and in memory. A no-ad countdown built
 * on CountDownTimer passes its ticks and finish to registered CountDownTask listeners, and sets
 * inVipTime while it runs, which blocks interstitials. Persistent view counters and daily
 * counters, keyed by the current yyyy-MM-dd date, feed the interstitial rule and three checks that
 * decide when the miaosha dialog shows. refreshConfig runs on first access and drops daily keys
 * from other days.
 */
package com.brivalio.v.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.event.MemberChangeEvent
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import unnamed.Analytics
import unnamed.DateUtil
import unnamed.InterstitialAdHelper
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.ToastUtil

object VideoShowUtil {

    /** 会员免广告倒计时的总时长*/
    private var countDownDuration = 0L
    /**
     * Milliseconds of the current no-ad period already used; restoreNoAdCountdown sets it, and a
     * VIP startCountDown resets it to 0.
     */
    private var usedTime = 0L
    private var countDownTimer: CountDownTimer? = null
    private const val tag = "VideoShowUtil"

    /**
     * Runs on first access to the object, so stale daily keys are cleared before any daily counter
     * is read; the total then defaults to 300000 ms until a restore or a VIP start replaces it.
     */
    init {
        refreshConfig()
        countDownDuration = 300000L
    }

    /** 清除非当天的每日记录 */
    fun refreshConfig() {
        Log.e(tag, "null() called 初始化")
        // Prefix of today's daily-record keys; plusDailyRecord, getDailyCount and resetDailyCount
        // build their keys the same way.
        val todayStart = "${DateUtil.format("yyyy-MM-dd")}_Day_"
        val allKeys = SplashPrefs.getAllKeys()
        Log.e(tag, "null() called keyStartWith:$todayStart")
        // 清除非当天的每日记录
        allKeys?.forEach {
            // The yyyy-MM-dd prefix is 10 characters, so "_Day_" at index 10 marks a daily-record
            // key; such keys from other days are removed and every other key is left untouched.
            if (it.indexOf("_Day_") == 10 && !it.startsWith(todayStart)) {
                SplashPrefs.remove(it)
                Log.e(tag, "移除 $it")
            }
        }
    }

    private var enabled: Boolean = false
    fun setEnabled(enabled: Boolean) {
        VideoShowUtil.enabled = enabled
    }

    /**
     * Called in insertion order by a VIP startCountDown and by the timer's onTick and onFinish.
     */
    private val listeners: ArrayList<CountDownTask> = ArrayList()

    fun isEnabled(): Boolean {
        return enabled
    }

    fun restoreNoAdCountdown() {
        val timestamp = SplashPrefs.getLong("KEY_DRAMA_NO_AD_EXPIRATION_TIME")
        countDownDuration = SplashPrefs.getLong("KEY_DRAMA_NO_AD_DURATION")
        val duration = timestamp - System.currentTimeMillis()
        // Here usedTime is the part already used. Example: total 300000, expiry 120000 ms
        // ahead → duration 120000, usedTime 180000.
        usedTime = countDownDuration - duration
        // A remaining time under 3000 ms starts nothing and leaves inVipTime unchanged, although
        // countDownDuration and usedTime have already been overwritten.
        if (duration < 3000L)
            return
        inVipTime = true
        // isVip false keeps the restored total instead of replacing it with the remaining time.
        startCountDown(duration, false)


    }

    /**
     * Replaces any running timer. A VIP start treats millisInFuture as the new full duration and
     * reports it through onDurationChanged; a restore keeps the earlier total, so listeners get
     * onTick(remaining, total) with remaining already below total from the first tick.
     */
    fun startCountDown(millisInFuture: Long, isVip: Boolean=true) {
        countDownTimer?.cancel()
        countDownTimer = null
        if (isVip) {
            countDownDuration = millisInFuture
            usedTime = 0L
            listeners.forEach {
                it.onDurationChanged(millisInFuture)
            }
        }
        inVipTime = true
        // Ticks every 700 ms. onFinish clears inVipTime before the listeners run, so they already
        // see the no-ad period as over.
        countDownTimer = object : CountDownTimer(millisInFuture, 700L) {
            override fun onFinish() {
                Log.d(tag, "onFinish() called")
                inVipTime = false
                listeners.forEach {
                    it.onFinish()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                Log.d(
                    tag,"onTick() called with:countDownDuration=$millisInFuture \nthis.countDownDuration =$countDownDuration\n  millisUntilFinished = $millisUntilFinished ,hasCountdownDuration=${usedTime}"
                )
                listeners.forEach {
                    it.onTick(millisUntilFinished, countDownDuration)
                }
            }
        }

        countDownTimer?.start()

    }

    /** 是否正处于 有广告 还是 无广告 期间 */
    var inVipTime = false

    fun addListener(listener: CountDownTask) {
        // Duplicates are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: CountDownTask) {
        listeners.remove(listener)
    }

    /**
     * Held in memory only, unlike the SplashPrefs counters, so it starts at 0 in each process.
     */
    private var showCount = 0

    /*** 保存一个 展示插屏广告时的看点数量*/
    fun saveAdNumPlus1() {
        // Read-increment-write on SplashPrefs; the count persists, and this object has no reset
        // for it.
        val adNum = getLookAdNum() + 1
        Log.d(tag, "saveAdNumPlus1() called $adNum")
        SplashPrefs.putInt("KEY_LOOK_AD_NUM", adNum)
    }

    /*** 获取 看点数量*/
    fun getLookAdNum(): Int = SplashPrefs.getInt("KEY_LOOK_AD_NUM", 0)

    /*** 获取 看剧数量*/
    fun getLookDramaNum(): Int = SplashPrefs.getInt("KEY_LOOK_DRAMA_NUM", 0)

    /*** 看剧数量 自增1*/
    fun saveDramaNumPlus1() {
        SplashPrefs.putInt("KEY_LOOK_DRAMA_NUM", getLookDramaNum() + 1)
    }

    /*** 看剧数量 清空*/
    fun resetLookDramaNum() {
        SplashPrefs.putInt("KEY_LOOK_DRAMA_NUM", 0)
    }

    /*** 看点数量自增，达到间隔时展示插屏广告 */
    fun checkShowInterFullAdByAdNum(activity: Activity) {
        // Increments before checking, so the current view is counted: with ad_count_cp 5, the 5th,
        // 10th and later multiples show an interstitial, and a load failure shows a toast.
        saveAdNumPlus1()
        Log.d(tag, "checkShowInterFullAdByAdNum() called with: activity = $activity")
        if (isShowInterFullAdOfUnPay()) {
            InterstitialAdHelper.showInterFullAd(activity, 10014) {
                ToastUtil.show("加载失败")
            }
        }
    }

    /*** 非会员、非免广告期间，看点数量为 ad_count_cp 的倍数时展示插屏 */
    fun isShowInterFullAdOfUnPay(): Boolean {
        val viewsNum = getLookAdNum()
        val adCtrlConfig: AppConfigBean.AdCtrlConfig = ShortPlayConfigHolder.instance.ad_ctrl_config
        val fufeiAdCountCp = adCtrlConfig.fufei_ad_count_cp
        val adCountCp = adCtrlConfig.ad_count_cp
        val xsggIsShowInterstitial = adCtrlConfig.xsgg_is_show_interstitial
        val memberShipExcludeSingle = isMemberExcludeSingle()
        val isInVipTime = inVipTime
        Log.d(
            tag,
            "isShowInterFullAdOfUnPay() called viewsNum % adCountCp==自己计算 viewsNum=$viewsNum" +
                    ",\nfufeiAdCountCp=$fufeiAdCountCp,adCountCp=$adCountCp,xsggIsShowInterstitial=$xsggIsShowInterstitial" +
                    ",\nmemberShipExcludeSingle=$memberShipExcludeSingle,inVipTime=$isInVipTime"
        )
        // Members and anyone inside a running no-ad countdown never get an interstitial.
        if (memberShipExcludeSingle) return false
        if (isInVipTime) return false
        // An ad_count_cp of 0 disables the rule and avoids a division by zero, and a count of 0 is
        // excluded because 0 % n is 0. Example: with ad_count_cp 4, viewsNum 8 gives true and 9
        // gives false.
        return !memberShipExcludeSingle && adCountCp != 0 && viewsNum != 0 && viewsNum % adCountCp == 0
    }

    /*** 打开会员中心页 */
    fun openVipCenter(
        context: Context,
        actionType: Int,
        sourceType: Int,
        compilationsId: String?,
        extraInfo: String?,
        retain: Boolean,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // The parameters are appended with '&', and compilationsId is added only when it is
        // non-null and non-empty; the title, retain flag and launcher are passed through so the
        // web activity can return a result.
        Analytics.instance.track(context, "payingpage_show")
        WebViewActivityNew.startForResult(
            context,
            "${ShortPlayConfigHolder.instance.short_play_config.open_vip_video_h5}&action_type=$actionType" +
                    (if (!compilationsId.isNullOrEmpty()) "&compilationsId=$compilationsId" else ""),
            "会员中心",
            extraInfo,
            false,
            false,
            false,
            sourceType,
            actionType,
            retain,
            launcher
        )
    }

    fun getTag(): String = tag



    /*** 自增 每日记录
     * @param key KEY*/
    fun plusDailyRecord(key: String) {
        val count = getDailyCount(key) + 1
        // Keys take the form "<date>_Day_<key>", matching the prefix refreshConfig keeps; counts
        // start again from 0 on a new day because the date part changes.
        SplashPrefs.putInt("${DateUtil.format("yyyy-MM-dd")}_Day_$key", count)

    }

    /*** 每日记录 获取
     * @param key KEY*/
    fun getDailyCount(key: String) =
        SplashPrefs.getInt("${DateUtil.format("yyyy-MM-dd")}_Day_$key", 0)

    /*** 每日记录 清空
     * @param key KEY*/
    fun resetDailyCount(key: String) {
        SplashPrefs.putInt("${DateUtil.format("yyyy-MM-dd")}_Day_$key", 0)
    }

    fun setShowCount(count: Int) {
        this.showCount = count
    }

    fun getShowCount(): Int {
        return showCount
    }

    fun increaseShowCount() {
        showCount++
    }




    /*** 会员秒杀 控制器 */
    fun getMemberDialogActionType() = if (isMiaoshaDialogEnabled()) 2
    else ShortPlayConfigHolder.instance.short_play_config.member_dialog_action_type

    /*** 配置中的会员弹窗类型 */
    fun getConfigMemberDialogActionType() =
        ShortPlayConfigHolder.instance.short_play_config.member_dialog_action_type

    /*** 今日已展示过秒杀弹窗且秒杀开启 */
    fun isMiaoshaDialogEnabled(): Boolean {
        // True only once the miaosha dialog count is above 0 today and config is_miao_sha is 1;
        // getMemberDialogActionType then returns 2 instead of the config value.
        val hasShownMiaoSha = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW") > 0
        val short_play_is_miao_sha =
            ShortPlayConfigHolder.instance.short_play_config.is_miao_sha == 1
        return hasShownMiaoSha && short_play_is_miao_sha
    }


    /**
     * Only re-shows a dialog already shown today. It needs a non-member, is_miao_sha 1, no no-show
     * flag, a shown count from 1 to max−1, and a back-home count that is a nonzero multiple of the
     * interval. Example: interval 3, max 3, shown 1, back-home 6 gives true; back-home 7 gives
     * false.
     */
    val isHomeShowMiaosha: Boolean
        get() {
            val isMember = isMemberExcludeSingle()
            val daily_record_backHome = getDailyCount("_NUM_GOBACK_HOME")

            val daily_record_showMiaoSha = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
            val daily_record_noTipMiaoSha = getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
            val short_play_is_miao_sha =
                ShortPlayConfigHolder.instance.short_play_config.is_miao_sha == 1

            val show_miaosha_interval =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_interval //秒杀显示次数达到该值的间隔
            val show_miaosha_day_max_num =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_day_max_num
            Log.d(tag, "homeIsShowMemberMiaosha() called isMember=$isMember" +
                    ",返回首页次数=$daily_record_backHome;" +
                    "秒杀弹窗展示次数=$daily_record_showMiaoSha;" +
                    "秒杀间隔：$show_miaosha_interval, 秒杀最多展示次数：$show_miaosha_day_max_num"
            )
            return !isMember &&
                    short_play_is_miao_sha &&
                    !daily_record_noTipMiaoSha &&
                    daily_record_showMiaoSha > 0 &&
                    daily_record_showMiaoSha < show_miaosha_day_max_num &&
                    daily_record_backHome != 0 &&
                    show_miaosha_interval != 0 &&
                    daily_record_backHome % show_miaosha_interval == 0

        }

    fun getUsedTime(): Long {
        return usedTime
    }

    /**
     * The first show (shown count 0) needs only the unlock count to reach
     * show_miaosha_unlock_drama_num; later shows need the unlock count to be a nonzero multiple of
     * the interval. Example: threshold 2, interval 3, max 3: shown 0 with 2 unlocks gives true;
     * shown 1 with 4 unlocks gives false, and with 6 gives true.
     */
    val isDramaUnlockShowMiaosha: Boolean
        get() {
            val isMember = isMemberExcludeSingle()
            val daily_record_unlockDramaDialog = getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
            val daily_record_showMiaoSha = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
            val daily_record_noTipMiaoSha = getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
            val short_play_is_miao_sha =
                ShortPlayConfigHolder.instance.short_play_config.is_miao_sha == 1

            val show_miaosha_unlock_drama_num =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_unlock_drama_num //剧集弹窗解锁该值时 展示秒杀弹窗
            val show_miaosha_interval =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_interval //秒杀显示次数达到该值的间隔
            val show_miaosha_day_max_num =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_day_max_num
            Log.d(tag, "dramaUnlockIsShowMemberMiaosha() called isMember=$isMember" +
                    ",不再提示秒杀=$daily_record_noTipMiaoSha" +
                    ",剧集弹窗解锁次数=$daily_record_unlockDramaDialog;" +
                    "剧集弹窗解锁多少次后展示秒杀：$show_miaosha_unlock_drama_num" +
                    "秒杀弹窗展示次数=$daily_record_showMiaoSha；"
                    + "秒杀显示间隔=$show_miaosha_interval；"
                    + "秒杀弹窗最多显示次数=$show_miaosha_day_max_num"
            )
            return !isMember &&
                    short_play_is_miao_sha &&
                    !daily_record_noTipMiaoSha &&
                    daily_record_showMiaoSha < show_miaosha_day_max_num &&
                    (daily_record_unlockDramaDialog >= show_miaosha_unlock_drama_num || daily_record_showMiaoSha > 0) &&
                    (daily_record_showMiaoSha == 0 ||
                            show_miaosha_interval != 0 &&
                            daily_record_unlockDramaDialog != 0 &&
                            daily_record_unlockDramaDialog % show_miaosha_interval == 0)
        }

    /**
     * Same rule as isDramaUnlockShowMiaosha, driven by the _NUM_UNLOCK_MKGG count and
     * show_miaosha_unlock_mkgg_num.
     */
    val isMkggShowMiaosha: Boolean
        get() {
            val isMember = isMemberExcludeSingle()
            val daily_record_unlockMkgg = getDailyCount("_NUM_UNLOCK_MKGG")
            val daily_record_showMiaoSha = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
            val daily_record_noTipMiaoSha = getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
            val short_play_is_miao_sha =
                ShortPlayConfigHolder.instance.short_play_config.is_miao_sha == 1

            val show_miaosha_unlock_mkgg_num =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_unlock_mkgg_num //免广告解锁该值时 展示秒杀弹窗
            val show_miaosha_interval =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_interval //秒杀显示次数达到该值的间隔
            val show_miaosha_day_max_num =
                ShortPlayConfigHolder.instance.short_play_config.show_miaosha_day_max_num
            Log.d(tag, "mkggIsShowMemberMiaosha() called isMember=$isMember" +
                    "，不再提示秒杀=$daily_record_noTipMiaoSha" +
                    ",免广告已解锁次数=$daily_record_unlockMkgg;" +
                    "免广告展示多少次后展示秒杀：$show_miaosha_unlock_mkgg_num" +
                    ", 秒杀弹窗展示次数=$daily_record_showMiaoSha;" +
                    "秒杀间隔：$show_miaosha_interval, 秒杀最多展示次数：$show_miaosha_day_max_num"
            )
            return !isMember &&
                    short_play_is_miao_sha &&
                    !daily_record_noTipMiaoSha &&
                    daily_record_showMiaoSha < show_miaosha_day_max_num &&
                    (daily_record_unlockMkgg >= show_miaosha_unlock_mkgg_num || daily_record_showMiaoSha > 0) &&
                    (daily_record_showMiaoSha == 0 ||
                            show_miaosha_interval != 0 &&
                            daily_record_unlockMkgg != 0 &&
                            daily_record_unlockMkgg % show_miaosha_interval == 0)
        }

    /** ‘每日记录 清空所有' */
    fun resetDailyCounts() {
        // Clears only the three trigger counters. The miaosha shown count and the no-show flag
        // keep today's values, so the daily maximum and the no-show limit still apply.
        resetDailyCount("_NUM_GOBACK_HOME")
        resetDailyCount("_NUM_UNLOCK_MKGG")
        resetDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
    }


    /** 免广告且是会员 */
    fun isMemberExcludeSingle() =
        isMember(ShortPlayConfigHolder.instance.short_play_config.is_member)

    /**
     * Values above 0 count as member except 3: 0 gives false, 1 gives true, 3 gives false.
     */
    fun isMember(flag: Int) = flag > 0 && flag != 3

    fun isPositive(value: Int) = value > 0


    fun updateMemberShip(isMember: Int) {
        // Negative values are ignored.
        if (isMember < 0) return
        val currentIsMember = ShortPlayConfigHolder.instance.short_play_config.is_member
        // Only a change in member state, as isMember judges it, writes the new flag and posts a
        // MemberChangeEvent on EventBus; going from 1 to 2 keeps the stored 1 and posts nothing.
        if (isMember(currentIsMember) != isMember(isMember)) {
            Log.e("DPDramaVideoHomeClassifyFragment", "updateMemeberShip() called with: isMember = $isMember currentIsMember = $currentIsMember")
            ShortPlayConfigHolder.instance.short_play_config.is_member = isMember
            org.greenrobot.eventbus.EventBus.getDefault().post(MemberChangeEvent(isMember))
        }

    }

    fun getCountDownDuration(): Long {
        return countDownDuration
    }

}
