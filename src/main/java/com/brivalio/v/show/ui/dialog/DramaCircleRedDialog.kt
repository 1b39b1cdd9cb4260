/*
 * Centered red pocket popup that loads its content through DramaRedViewModel and binds it with
 * data binding. onCreate registers with EventBus, binds the layout, observes two LiveData and
 * starts loading, and a successful load fills the texts and the progress bar. The video button
 * shows a rewarded ad at position 1088, whose event reaches onDpRewardEvent and calls receiveRed.
 * The resulting bean either triggers another receiveRed or passes the amounts to rewardCallback
 * and dismisses. Dismissal unregisters from EventBus in the base class and runs closeCallback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.EventKeys
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.event.DpRewardEvent
import com.garrilix.common.network.RedPocketCallback
import com.garrilix.common.network.RedPocketState
import com.garrilix.common.network.Status
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogDramaCircleRedBinding
import com.brivalio.v.show.viewmodel.DramaRedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Action
import unnamed.AdManager
import unnamed.Analytics
import unnamed.TokenCallback

@SuppressLint("ViewConstructor")
class DramaCircleRedDialog(
    private val hostActivity: Activity,
    private val closeCallback: Action<Unit>,
    private val rewardCallback: TokenCallback<String?, String?, Unit>
) : BaseCenterPopup(hostActivity, null), RedPocketCallback {
    /**
     * Created with the dialog, so its data lasts only as long as this popup instance.
     */
    private val vm = DramaRedViewModel()
    /**
     * Null until onCreate binds the inflated view; each use checks for null first.
     */
    private var binding: DialogDramaCircleRedBinding? = null
    /**
     * Last successfully loaded content, read by bindData.
     */
    private var bean: DramaCircleRedBean? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_drama_circle_red

    private fun observeData() {
        // The popup itself is the LifecycleOwner, so both observers follow its lifecycle.
        vm.redPocketResult.observe(this, { handleResponse(it) })
        vm.redBeanResult.observe(this, { handleRedResult(it) })
    }

    private fun handleResponse(state: RedPocketState?) {
        if (hostActivity.isDestroyed || state == null) return
        // The binding gets every state, so the layout can react to loading and error; only success
        // needs code here.
        binding?.redPocketState = state
        when (state.status) {
            Status.SUCCESS -> {
                // The cast throws if data is a non-null object of another type.
                bean = state.data as DramaCircleRedBean?
                bindData()
            }
            Status.LOADING -> {

            }
            Status.ERROR -> {

            }
        }
    }

    private fun handleRedResult(redBean: DramaRedBean?) {
        if (hostActivity.isDestroyed || redBean == null) return
        // A true getRedId leads to one more claim, whose result comes back through redBeanResult
        // into this method.
        if (redBean.getRedId) {
            // 1.0倍
            vm.receiveRed("1", redBean.adEcpm ?: "", redBean.red_id ?: "", "")
        } else {
            rewardCallback.invoke(redBean.gold ?: "0.0", redBean.yb ?: "0.0")
            dismiss()
            // LiveData replays its last value to new observers, so clearing it keeps a stale bean
            // from paying out twice; the null check above ignores it.
            vm.redBeanResult.value = null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        val dialogBinding = binding ?: return

        dialogBinding.apply {
            stvDescription.text = bean?.sp_tap_text_one
            tvBottomTip.text = bean?.sp_tap_text_two
        }

        // The last character, the unit, is drawn at 24dp, so "8.8元" enlarges only 元; a null
        // zui_gao gives "null元".
        SpannableString("${bean?.zui_gao}元").let {
            val length = it.length
            it.setSpan(AbsoluteSizeSpan(24, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            dialogBinding.tvMoney.text = it
        }

        dialogBinding.apply {
            tvWithdrawTip.text = Html.fromHtml(bean?.str, Html.FROM_HTML_MODE_COMPACT)

            pbRedBottom.max = bean?.end ?: 0
            // start is a numeric string: "3.7" parses to 3.7 and truncates to 3, while a
            // non-numeric value throws NumberFormatException.
            pbRedBottom.progress = (bean?.start ?: "0").toFloat().toInt()
            tvPbNum.text = "${bean?.start ?: "0"}/${bean?.end ?: 0}"
        }
    }

    override fun retry() {
        // RedPocketCallback hook bound in onCreate; it restarts the load, whose result arrives
        // through the same observer as the first load.
        vm.loadData()
    }

    /**
     * 广告回调
     * @param event DpRewardEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: DpRewardEvent?) {
        if (hostActivity.isDestroyed) {
            return
        }

        if (event == null) return
        // Only events for position 1088, the one openRewardVideo uses, trigger a claim, which
        // forwards the event's eCPM.
        if (event.position == 1088) {
            vm.receiveRed("1", "0.9" , "0" , event.adEcpm )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Binds the already inflated content view instead of inflating a new one.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            callback = this@DramaCircleRedDialog
            clickHandler = RedDialogActions()
            binding?.layoutDefaultPage?.root?.setBackgroundColor(Color.GRAY)
            AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim)
                .let { rootLayout.animation = it }
            // A blocked page hides the red pocket content.
            showRedPocket = !EventKeys.pageKey.shouldBlock
        }

        observeData()
        vm.loadData()
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().trackPageShow(null, "zqhbpopup_view")
        Analytics.getInstance().trackEvent(EventKeys.pageKey, "zqhongbao_show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after every dismissal path, whether the close button or a payout.
        closeCallback.invoke()
        Analytics.getInstance().trackPageHide(null, "zqhbpopup_view")
    }

    inner class RedDialogActions {
        fun openRewardVideo() {
            Analytics.getInstance().trackEvent(EventKeys.pageKey, "shuajuzqhb_click")
            RewardVideoParam().also {
                // Must match the position that onDpRewardEvent checks, or the claim never runs.
                it.position = 1088
                it.type = 16000
                AdManager.showRewardVideo(hostActivity, it)
            }
        }

        fun closeDialog() {
            dismiss()
        }
    }
}
