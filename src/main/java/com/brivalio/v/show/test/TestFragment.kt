/*
 * Serves as a test screen whose actions open other screens, show config and promo dialogs, and
 * drive two red-envelope views. initView puts a Controller on the binding and makes the fragment
 * the click listener for both views. onClick wraps each click into a join point and passes the
 * fragment, the view and that join point to AspectExecutor. onClickAspect takes the same three
 * values and branches on the view id. Controller methods act on the binding's views, the shared
 * AppConfigHolder config and the VideoShowUtil flag, and onClickAspect skips the reset while
 * mDatabind.controller is still null.
 */
package com.brivalio.v.show.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.player.JlDramaDiscoverActivity
import com.garrilix.player.ViewPagerPlayerActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentTestBinding
import com.brivalio.v.show.ui.activity.LoginActivity
import com.brivalio.v.show.ui.dialog.NewPeopleAcceptanceCardDialog
import com.brivalio.v.show.ui.dialog.NewPeopleWelfareDialog
import com.brivalio.v.show.ui.dialog.UnlockPassCardDialog
import com.brivalio.v.show.ui.dialog.ZjyjlGetPassCardDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment
import com.brivalio.v.show.ui.view.CircleRedEnvelopeView
import com.brivalio.v.utils.VideoShowUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zzxy.httplibrary.JsonFormatter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.json.JSONException
import unnamed.AppConfigHolder
import unnamed.AspectExecutor
import unnamed.ToastUtil

/**
 * @description 测试入口
 */
class TestFragment : BaseDbFragment<BaseViewModel, FragmentTestBinding>(), View.OnClickListener {

    companion object {
        private var onClickJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Runs once when the companion is loaded, so onClickJoinPoint is already set before any
         * onClick passes it to Factory.makeJP.
         */
        init {
            initClickJoinPoint()
        }

        /**
         * Describes onClick as a method-execution signature: declaring class TestFragment, one
         * View parameter named v, no exceptions and a void return.
         */
        private fun initClickJoinPoint() {
            val factory = Factory("TestFragment.kt", TestFragment::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                    "1", "onClick",
                    "com.brivalio.v.show.test.TestFragment",
                    "android.view.View", "v", "", "void"
                ), 270
            )
        }

        /**
         * The join point argument is never read. A ZjyjlView click resets that view through the
         * controller. A CircleRedEnvelopeView click acts only when state is 2: type 2 just shows a
         * toast, while type 1 shows a toast, plays the gold animation and calls startCountdown.
         * Any other type or state, any other id, or a null view does nothing.
         */
        @JvmStatic
        fun onClickAspect(fragment: TestFragment, view: View?, joinPoint: JoinPoint) {
            when (view?.id) {
                R.id.ZjyjlView -> {
                    // The safe call skips the reset if initView has not yet set the controller.
                    fragment.mDatabind.controller?.resetRedEnvelopeView()
                }
                R.id.CircleRedEnvelopeView -> {
                    val currentState = fragment.mDatabind.circleRedEnvelopeView.state
                    if (fragment.mDatabind.circleRedEnvelopeView.type == 2 &&
                        currentState == 2) {
                        ToastUtil.show("打开转圈红包对话框")
                    }
                    else if (fragment.mDatabind.circleRedEnvelopeView.type == 1 &&
                             currentState == 2) {
                        ToastUtil.show("自动领取奖励")
                        fragment.mDatabind.circleRedEnvelopeView.playGoldAnimation()
                        fragment.mDatabind.circleRedEnvelopeView.startCountdown()
                    }
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The Controller is stored on the binding so onClickAspect, and anything else holding the
        // binding, can reach its methods.
        mDatabind.controller = Controller()
        mDatabind.zjyjlView.setOnClickListener(this)
        mDatabind.circleRedEnvelopeView.setOnClickListener(this)
        // The countdown starts during setup, before any click.
        mDatabind.circleRedEnvelopeView.startCountdown()
        // 设置转圈红包监听
        mDatabind.circleRedEnvelopeView.onCircleRedEnvelopeListener = object :
            CircleRedEnvelopeView.OnCircleRedEnvelopeListener {
            // Only the interface's default behaviour runs when the countdown ends.
            override fun onCountdownFinished(view: CircleRedEnvelopeView) {
                super.onCountdownFinished(view)
            }
        }
    }

    /**
     * Each call builds a new NetworkRepository and sends the drama id with the current
     * member-dialog action type turned into a string; the response is delivered to callback.
     */
    fun requestUserAction(dramaId: String, callback: NetworkRepository.Callback<DramaUserActionBean>) {
        NetworkRepository().fetchUserAction(dramaId, VideoShowUtil.getMemberDialogActionType().toString(), callback)
    }

    /**
     * Being an inner class, Controller uses the fragment's requireActivity, requireContext,
     * startActivity and mDatabind, and those require calls throw IllegalStateException if the
     * fragment is not attached.
     */
    inner class Controller {

        /**
         * Hosts TestVipRechargeFragment inside BaseReplaceFragmentActivity.
         */
        fun openVipRecharge(type: Int) {
            BaseReplaceFragmentActivity.startFragment(
                TestVipRechargeFragment(),
                requireActivity()
            )
        }


        /**
         * Both player screens are started with 0 as their second argument.
         */
        fun openViewPagerPlayer() {
            ViewPagerPlayerActivity.start(
                requireContext(),
                0
            )
        }

        fun openDramaDiscover() {
            JlDramaDiscoverActivity.start(
                requireContext(),
                0
            )
        }

        fun openDramaSearch() {
            BaseReplaceFragmentActivity.startFragment(
                DPDramaSearchFragment(),
                requireActivity()
            )
        }

        fun openCompliance() {
            BaseReplaceFragmentActivity.startFragment(
                TestComplianceFragment(),
                requireActivity()
            )
        }

        fun openLogin() {
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivity(intent)
        }

        fun openCpFragment() {
            BaseReplaceFragmentActivity.startFragment(
                TestCpFragment(),
                requireActivity()
            )
        }

        /**
         * Serializes ad_ctrl_config with Gson, pretty-prints it with JsonFormatter and shows it as
         * the body of a confirm popup whose confirm action is an empty function.
         */
        @Throws(JSONException::class)
        fun showAdConfig() {
            val appConfig = AppConfigHolder.appConfig
            val adCtrlConfig = appConfig.ad_ctrl_config
            XPopup.Builder(context).apply {
                setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView) {
                        super.onCreated(popupView)
                        // Reads ConfirmPopupView's declared tv_content field by reflection so the
                        // long JSON shows as 10sp, left-aligned text. getDeclaredField throws
                        // NoSuchFieldException if that field is absent.
                        val tvContent =
                            ConfirmPopupView::class.java.getDeclaredField("tv_content").apply {
                                isAccessible = true
                            }.get(popupView) as TextView?
                        tvContent?.setTextSize(10f)
                        tvContent?.setGravity(Gravity.LEFT)
                    }
                })
            }.asConfirm(
                "广告相关配置",
                JsonFormatter.format(GsonUtils.toJson(adCtrlConfig)),
                { emptyAdConfigCallback() }
            ).show()
        }
        private inline fun emptyAdConfigCallback() {
        }
        @Throws(JSONException::class)
        fun showShortPlayConfig() {
            val appConfig = AppConfigHolder.appConfig
            val shortPlayConfig = appConfig.short_play_config
            XPopup.Builder(context).apply {
                setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView) {
                        super.onCreated(popupView)
                        val tvContent =
                            ConfirmPopupView::class.java.getDeclaredField("tv_content").apply {
                                isAccessible = true
                            }.get(popupView) as TextView?
                        tvContent?.setTextSize(10f)
                        tvContent?.setGravity(Gravity.LEFT)
                    }
                })
            }.asConfirm(
                "短剧相关配置",
                JsonFormatter.format(GsonUtils.toJson(shortPlayConfig)),
                { emptyShortPlayCallback() }
            ).show()
        }

        private inline fun emptyShortPlayCallback() {
        }

        /**
         * Shows the pass card dialog, giving it the context cast to Activity and a callback that
         * calls dismiss().
         */
        fun showPassCardDialog() {
            XPopup.Builder(requireContext())
                .asCustom(ZjyjlGetPassCardDialog(
                    requireContext() as Activity,
                    { dismiss() }
                )).show()
        }

        // 解锁方式选择弹窗
        fun showUnlockPassDialog() {
            // Each unlock choice only shows a toast: 1, 2 and 3 each map to one message, and any
            // other value is ignored.
            XPopup.Builder(requireContext())
                .asCustom(UnlockPassCardDialog(requireContext() as Activity) { unlockType: Int ->
                    when (unlockType) {
                        1 -> ToastUtil.show("广告解锁")
                        2 -> ToastUtil.show("pass卡解锁")
                        3 -> ToastUtil.show("会员充值解锁")
                    }
                }).show()
        }

        // 新人福利弹窗
        fun showNewPeopleWelfare() {
            XPopup.Builder(requireContext())
                .asCustom(NewPeopleWelfareDialog(requireContext(),0,0) { status: Int ->
                    if (status == 0) {
                        dismiss()
                    }
                })
                .show()
        }

        fun showNewPeopleCard() {
            // The dialog is built only inside the success lambda of the user-action request. When
            // the card's callback fires, it dismisses and opens DPDramaDetailFragment3 with the
            // compilation id, or an empty id if compilation_info or its id is null.
            requestUserAction("xvr", RequestManagerFailKT({ bean ->
                XPopup.Builder(requireContext())
                    .asCustom(NewPeopleAcceptanceCardDialog(requireContext(), bean ) { actionBean ->
                        dismiss()
                        // 进入短剧详情页
                        DPDramaDetailFragment3.launch(requireActivity(), actionBean?.compilation_info?.compilationsId ?: "", 0)
                    })
                    .show()
            }))
        }

        // 切换转圈红包类型
        fun toggleRedEnvelopeType() {
            // Any type other than 2 becomes 2, and 2 becomes 1. For example, 1 goes to 2, 2 goes
            // to 1, and 0 goes to 2.
            mDatabind.circleRedEnvelopeView.type = if (mDatabind.circleRedEnvelopeView.type == 2) 1 else 2
        }

        // 调试开关
        fun toggleDebugMode() {
            VideoShowUtil.setEnabled(!VideoShowUtil.isEnabled())
            // The flag is read again after the flip, so the toast shows the new value.
            ToastUtil.show("调试：${VideoShowUtil.isEnabled()}")
        }

        // 恢复 ZjyjlView
        fun resetRedEnvelopeView() {
            // onClickAspect also reaches this for ZjyjlView clicks.
            mDatabind.zjyjlView.reset()
        }

        fun launchMiniProgram() {
            // Each call creates a new IWXAPI and sends a launch request with no path set.
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始 ID
            req.path = null
            req.miniprogramType = 0 // 0=正式版
            api.sendReq(req)
        }
    }

    /**
     * Does no view logic itself. It builds a runtime join point from the static one, with this as
     * both caller and target and v as the argument, then hands the fragment, the view and the join
     * point to AspectExecutor.
     */
    override fun onClick(v: View?) {
        // AspectJ 织入的点击切面
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        AspectExecutor.getInstance().execute(AspectClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
