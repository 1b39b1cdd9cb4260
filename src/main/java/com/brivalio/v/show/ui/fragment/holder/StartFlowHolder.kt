/*
 * Runs a fixed startup sequence for a fragment: a new-user guide, a membership pay page, an
 * interstitial ad, a renewal guide, a recommendation dialog and a new-user drama launch. initFlow
 * must run first. It registers the result launcher, then asks StartFlowViewModel which steps apply
 * and offers each chosen one to TriggerQueueManager as a trigger, in that order. Each trigger's
 * execute shows its item and calls finish on that trigger once the item is done: a dialog
 * dismisses, the ad closes or fails, the pay page returns, or a request answers. Dialog instances
 * stay in fields so they can be reused or dismissed, and so onActivityResult can forward results
 * to them.
 */
package com.brivalio.v.show.ui.fragment.holder

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog
import com.brivalio.v.show.ui.dialog.NewUserGuideDialog
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.util.TriggerQueueManager
import com.brivalio.v.utils.VideoShowUtil
import unnamed.AdShowHelper
import unnamed.TodayProvider
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs

/**
 * 起步阶段流程管理器
 * 统一管理启动时的弹窗和广告显示顺序
 *
 * 流程顺序：
 * 1. 新手引导
 * 2. 会员中心弹窗
 * 3. 新人插屏
 * 4. 会员续费引导弹窗
 * 5. 新人推荐弹窗
 * 6. 承接素材
 */
class StartFlowHolder(val fragment: Fragment) {

    /**
     * Fetched lazily and scoped to the fragment, so every step reads and writes the same
     * StartFlowViewModel instance.
     */
    private val viewModel: StartFlowViewModel by lazy {
        ViewModelProvider(fragment).get(StartFlowViewModel::class.java)
    }


    /**
     * requireActivity throws if the fragment is not attached, so the holder must be built after
     * attachment.
     */
    val activity: Activity = fragment.requireActivity()

    /** 触发器队列管理器 */
    private val triggerQueue = TriggerQueueManager()

    /** 新人引导弹窗（单实例复用） */
    private var newUserDialog: NewUserGuideDialog? = null
    /** 推广推荐弹窗 */
    private var recommendDialog: RecommendForYouDialog? = null
    /** 会员续费引导弹窗 */
    var memberRenewDialog: MemberRenewGuideDialog? = null

    // ─────────────────────────────────────────────────────────────────────────
    // 会员页 ActivityResultLauncher
    // initFlow() 时调用 registerResultLauncher() 完成注册
    // ─────────────────────────────────────────────────────────────────────────

    /** 会员Launcher（在 initFlow 时注册） */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /** 待完成的触发器（会员Launcher回调时调用 finish） */
    private var pendingTrigger: TriggerQueueManager.Trigger? = null

    // ─────────────────────────────────────────────────────────────────────────
    // 初始化入口
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 注册会员页 ActivityResultLauncher，回调时结束待完成的触发器
     */
    private fun registerResultLauncher() {
        // androidx only allows registerForActivityResult before the fragment is STARTED, so
        // initFlow has to be called early in the fragment's lifecycle. The result code and data
        // are ignored.
        activityLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any return through this launcher finishes whichever trigger is pending.
            // pendingTrigger is set only when the membership step was enqueued; otherwise this
            // does nothing.
            pendingTrigger?.finish()
        }
    }

    /**
     * 启动会员页（统一入口）
     * 使用 ProtocolNavigator.openPayScene，结果由 activityLauncher 接收
     *
     * @param memberType 支付场景编号
     * @param actionType 会员弹窗动作类型
     */
    private fun launchPayPage(
        memberType: Int = PaySceneId.TYPE10.sceneId,
        actionType: Int = VideoShowUtil.getMemberDialogActionType()
    ) {
        // requireContext throws if the fragment has been detached by the time this runs.
        val context = fragment.requireContext()
        ProtocolNavigator.openPayScene(
            context = context,
            actionType = actionType,
            sceneId = memberType,
            launcher = activityLauncher
        )
    }

    /**
     * 初始化流程（入队模式）
     * 所有弹窗/广告按顺序入队，由队列依次消费
     */
    fun initFlow() {
        // Registration comes before any trigger is built, so the membership step's pay page has a
        // launcher to report back through.
        registerResultLauncher()

        // ① 新人引导
        if (viewModel.shouldShowNewPayGuide()) {
            val newUserGuideTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    // finish is passed as the dismiss callback, so this step ends only when the
                    // guide popup closes.
                    showNewUserGuide { trigger.finish() }
                }
            }, "新人引导")
            triggerQueue.offerTrigger(newUserGuideTrigger)
        }

        // ② 会员中心弹窗
        if (viewModel.shouldShowVipDialog()) {
            val vipCenterTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    val today = TodayProvider.today()
                    // The day is stored before the page opens, so the mark is written even if the
                    // user never comes back through the launcher.
                    SplashPrefs.putString("KEY_VIP_DAY_SECOND", today)
                    // A config value of exactly 1 selects TYPE11; any other value selects TYPE10.
                    val popupType = if (ShortPlayConfigHolder.getShort_play_config().member_dialog_action_type == 1) {
                        PaySceneId.TYPE11
                    } else {
                        PaySceneId.TYPE10
                    }
                    val memberType = popupType.sceneId
                    // actionType keeps its default from VideoShowUtil. This trigger never calls
                    // finish itself; it ends through the launcher callback via pendingTrigger.
                    launchPayPage(memberType)
                }
            }, "会员中心")
            // Assigned when the step is enqueued, not when it executes.
            pendingTrigger = vipCenterTrigger

            triggerQueue.offerTrigger(vipCenterTrigger)
        }

        // ③ 新人插屏
        if (viewModel.shouldShowCpAd()) {
            val cpAdTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    // The date is saved when the step runs, before it is known whether the ad
                    // loads.
                    viewModel.saveFirstShowDate()
                    // Both the close and the load-failure callbacks finish the trigger, so a
                    // failed ad still lets the sequence end this step.
                    AdShowHelper.showCpAd(
                        activity,
                        10011,
                        onAdClosed = { success -> trigger.finish() },
                        onAdLoadFailed = { error -> trigger.finish() }
                    )
                }
            }, "新人插屏")
            triggerQueue.offerTrigger(cpAdTrigger)
        }

        // ④ 会员续费引导弹窗
        val renewGuideTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
            override fun execute(trigger: TriggerQueueManager.Trigger) {
                viewModel.requestRepurchaseGuidance(
                    isNewPerson = true,
                    success = { bean ->
                        if (bean?.is_pop == true) {
                            showMemberRenewDialog(
                                popupType = bean.popup_type,
                                onClosed = { trigger.finish() }
                            )
                        } else {
                            trigger.finish()
                        }
                    },
                    fail = { trigger.finish() }
                )
            }
        }, "会员续费引导弹窗")
        triggerQueue.offerTrigger(renewGuideTrigger)

        // ⑤ 新人推荐弹窗
        if (!viewModel.shouldAutoPlayNewUserDrama() && viewModel.shouldShowDramaRecommendDialog()) {
            // Both flags are written at enqueue time, not when the dialog appears, so they are set
            // even if the queue never reaches this step.
            SplashPrefs.putBoolean("KEY_HAS_SHOW_DRAMA_RECOMMEND_DIALOG", true)
            TodayDataSaveUtil.instance.markToday("KEY_HAS_SHOW_DRAMA_RECOMMEND_DIALOG")
            val recommendTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    showRecommendDialog { trigger.finish() }
                }
            }, "新人推荐弹窗")
            triggerQueue.offerTrigger(recommendTrigger)
        }

        // ⑥ 承接素材
        if (viewModel.shouldAutoPlayNewUserDrama()) {
            val newUserDramaTrigger = triggerQueue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    // Marked before the request, so the mark stays even when the request fails.
                    viewModel.markAutoSkipped()
                    viewModel.requestNewPeopleDrama(
                        success = { data ->
                            if (data is DramaUserActionBean) {
                                // Missing compilation info gives an empty id that is still passed
                                // to launch. Data that is not a DramaUserActionBean skips the
                                // launch but still finishes the trigger.
                                val compilationsId = data.compilation_info?.compilationsId ?: ""
                                DPDramaDetailFragment3.launch(activity, compilationsId, 0)
                            }
                            trigger.finish()
                        },
                        fail = { trigger.finish() }
                    )
                }
            }, "承接素材")
            triggerQueue.offerTrigger(newUserDramaTrigger)
        }
    }

    /**
     * 显示新人引导弹窗
     *
     * @param onClosed 弹窗关闭后的回调
     */
    fun showNewUserGuide(onClosed: (() -> Unit)?) {
        // The popup is built only once. Its dismiss callback captures the first onClosed it
        // receives, and later calls reuse that instance and that callback.
        if (newUserDialog == null) {
            val builder = XPopup.Builder(fragment.requireContext())
            // The back key and outside touches cannot close it, so the guide only ends through its
            // own controls.
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.animationDuration(0)
            builder.setPopupCallback(object :
                SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    onClosed?.invoke()
                }
            })
            // ARGB black with alpha 0xcc, about 80% opaque.
            builder.shadowBgColor(0xcc000000.toInt())
            newUserDialog =
                NewUserGuideDialog(
                    activity,
                    fragment,
                )
            builder.asCustom(newUserDialog)
        }
        newUserDialog?.show()

    }

    /**
     * 显示会员续费引导弹窗（支持指定弹窗类型）
     *
     * @param popupType 弹窗类型
     */
    fun showMemberRenewDialog(popupType: Int, onClosed: (() -> Unit)?) {
        // An open instance is dismissed first, which also fires its own onClosed; a fresh dialog
        // is then built on every call.
        if (memberRenewDialog?.isShow() == true) {
            memberRenewDialog?.dismiss()
        }
        val builder = XPopup.Builder(activity)
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                onClosed?.invoke()
            }
        })
        // Replacing the field means onActivityResult forwards to the latest renewal dialog only.
        memberRenewDialog = MemberRenewGuideDialog(fragment, fragment.requireContext(), popupType)
        builder.asCustom(memberRenewDialog)
        memberRenewDialog?.show()

    }


    /**
     * 显示新人推荐弹窗
     *
     * @param onClosed 弹窗关闭后的回调
     */
    fun showRecommendDialog(onClosed: (() -> Unit)?) {
        // Same replace-on-call pattern as the renewal dialog: any showing instance is closed and a
        // new one is built.
        if (recommendDialog?.isShow() == true) {
            recommendDialog?.dismiss()
        }
        val builder = XPopup.Builder(activity)
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                onClosed?.invoke()
            }
        })
        // ARGB black with alpha 0xa0, lighter than the guide's backdrop.
        builder.shadowBgColor(0xa0000000.toInt())
        recommendDialog = RecommendForYouDialog(fragment.requireContext())
        builder.asCustom(recommendDialog)
        recommendDialog?.show()
    }

    // ── Fragment 侧转发方法 ──

    /**
     * 转发 Fragment.onActivityResult 到弹窗（供 Fragment 侧调用）
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both dialogs receive every result regardless of requestCode; a null field skips its
        // call.
        newUserDialog?.onLoginResult(requestCode, resultCode, data)
        memberRenewDialog?.forwardActivityResult(requestCode, resultCode, data)
    }


}
