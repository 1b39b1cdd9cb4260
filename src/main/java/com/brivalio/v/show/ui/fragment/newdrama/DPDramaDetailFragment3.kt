/*
 * Runs a short-drama player screen that stops locked episodes until they are unlocked with stored
 * unlocks, rewarded ads or a paid membership. initView reads the drama id and starting episode
 * from the arguments, and initData binds the layout Controller and a retry hook. Each value of the
 * view model's dramaUserAction goes through handleDramaAction, which fills in the drama details
 * and builds the player fragment. The player reports back through dramaListener: isNeedBlock
 * decides for each episode whether playback must stop, and onDPVideoPlayRequired stores the
 * player's RewardCallback. The ad, payment, timer and Controller paths later call that callback to
 * let the episode play. The shared countdown listener and the EventBus subscription are registered
 * in initView and released in onDestroy.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrilix.common.app.EventKeys
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.FragmentDramaDetail3Binding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog3
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2
import com.brivalio.v.show.ui.dialog.RecommendDramaDialogModuleType
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.util.InterstitialAdCallback
import com.brivalio.v.show.ui.view.DramaPlayerView
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3
import com.brivalio.v.utils.CountDownTask
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.InterstitialAdHelper
import unnamed.RewardAdHelper
import unnamed.Analytics
import unnamed.DramaPlayer
import unnamed.DramaPlayerListener
import unnamed.LogUtil
import unnamed.PlayerFactory
import unnamed.PlayerParams
import unnamed.ScreenUtil
import unnamed.ShortPlayConfigHolder
import unnamed.StatusBarUtil
import unnamed.ToastUtil
import unnamed.ViewPaddingUtil

class DPDramaDetailFragment3 : BaseDbFragment<DPDramaDetailViewModel3, FragmentDramaDetail3Binding>() {
    // 是否暂停
    private var videoPaused = false

    // 是否已请求过
    private var hasRequestedDetail = false

    /**
     * Created or filled in by initView from the arguments, then completed from compilation_info.
     * Its current field is the zero-based episode index that the player starts from, and page
     * changes overwrite it.
     */
    private var dramaBean: DramaBean? = null

    //播放器控件
    private var playerView: DramaPlayerView? = null

    //当前锁定的索引
    private var currentLockedIndex = 0

    // 是否需要阻止播放
    private var needBlock = false

    //视频播放器回调
    private var rewardCallback: DramaPlayerListener.RewardCallback? = null

    //解锁弹窗
    private var unlockPopup: BasePopupView? = null

    //解锁弹窗
    private var unlockDialog: NewDramaUnlockDialog2? = null

    //会员秒杀弹窗
    private var memberSpikeDialog: BasePopupView? = null

    //是否svip
    private var isSvipDrama = false

    /**
     * Holds a single loading popup. showLoading dismisses the previous popup before storing a new
     * one, so dismissLoading only has one popup to close.
     */
    private var loadingPopup: BasePopupView? = null

    // 剧集播放器接口
    var episodeFragment: DramaPlayer? = null
        /**
         * Assigned only in startPlayer, which builds a new player each time handleDramaAction
         * runs.
         */
        private set

    private val debugEnabled = VideoShowUtil.isEnabled()

    /**
     * Holds the last episode index passed to isNeedBlock. The member spike dialog, the episode
     * picker and retryUnlockIfNeeded use it as the episode to unlock.
     */
    private var currentIndex: Int = 1

    /**
     * Receives callbacks from the player built in startPlayer and keeps dramaBean, needBlock,
     * currentIndex and rewardCallback in step with what the player shows.
     */
    private val dramaListener = object : DramaPlayerListener {

        override fun onDPVideoCompletion(params: Map<String, Any>?) {
            super.onDPVideoCompletion(params)
            Log.d(TAG, "onDPVideoCompletion() called with: params = $params")
            // When an episode ends, asks the player to play the next index; if currentDramaIndex
            // is null, this plays index 1.
            episodeFragment?.playDrama((episodeFragment?.currentDramaIndex ?: 0) + 1, true)
        }

        override fun onDPVideoPlay(params: Map<String, Any>?) {
            super.onDPVideoPlay(params)
            Log.d(TAG, "onDPVideoPlay() called with: map = $params")
            // Null or empty params skip the position report. A missing key still sends the text
            // "null", because toString is called on the null lookup.
            params?.takeIf { it.isNotEmpty() }?.let {
                val id = it["dramaId"].toString()
                val position = it["position"].toString()
                mViewModel.updatePlayPosition(id, position)
            }
            videoPaused = false
            // The player view gets state 1 here and state 0 in onDPVideoPause, so it follows
            // whether the video is playing or paused.
            playerView?.setState(1)
            logDebug("onDPVideoPlay:" + params?.toString())
        }

        override fun onDPPageChange(position: Int, params: Map<String, Any>?) {
            Log.d(TAG, "onDPPageChange() called with: position = $position, params = $params")
            super.onDPPageChange(position, params)
            // The page position becomes the current episode before the report, so reportPage and
            // updateEpisodeText both see the new page.
            dramaBean?.current = position
            mViewModel.reportPage(dramaBean)
            updateEpisodeText()
            // A page that still needs unlocking gets interstitial code 10013 before onPageChanged
            // runs.
            if (mViewModel.isPageNeedUnlock()) {
                showCpAd(10013)
            }
            mViewModel.onPageChanged()
        }

        override fun onDPVideoPause(params: Map<String, Any>?) {
            Log.d(TAG, "onDPVideoPause() called with: map = $params")
            super.onDPVideoPause(params)
            videoPaused = true
            playerView?.setState(0)
            logDebug("onDPVideoPause:" + params?.toString())
        }

        override fun isNeedBlock(
            view: Any?, index: Int, params: Map<String, Any>?
        ): Boolean {
            // Recorded on every check, including the timer's, so later unlock dialogs target the
            // episode checked most recently.
            currentIndex = index
            val value = mViewModel.dramaUserAction.value
            val unlockedEpisodes = value?.ji_shu ?: emptySet()
            val isInVipTime = VideoShowUtil.inVipTime
            Log.d(
                TAG, "isNeedBlock() called with: lockJi = $unlockedEpisodes, index = $index tempCurrentIndex=$index"
            )
            val isLocked = !unlockedEpisodes.contains(index)
            val isHaveUnlockNum = (value?.shengyu_lock_num ?: 0) > 0
            val isMemberShip = mViewModel.isMemberShipFlag()
            // The expression reduces to: locked, and not (in VIP time on a drama that is not
            // svip), and not a member. Example: episode 4 is missing from ji_shu, inVipTime is
            // true and isSvipDrama is false, which gives false, so the episode plays. The same
            // case with isSvipDrama true and no membership gives true.
            needBlock = !(!isLocked || (isInVipTime && (!isInVipTime || !isSvipDrama)) || isMemberShip)
            Log.d(
                TAG,
                "isNeedBlock3() called with:currentNeedBlock=$needBlock,isMemberShip =$isMemberShip, isSvipDrama=$isSvipDrama, inVipTime = $isInVipTime, islock = $isLocked, isHaveUnlockNum = $isHaveUnlockNum"
            )
            // Reset on each check; the episode picker sets it again when the user picks an
            // episode.
            currentLockedIndex = -1
            return needBlock
        }

        override fun onDPVideoPlayRequired(
            view: Any?, index: Int, callback: DramaPlayerListener.RewardCallback?, params: Map<String, Any>?
        ) {
            // Saved first so that the ad, payment, timer and Controller paths can release this
            // episode later.
            rewardCallback = callback
            // If no user action has loaded yet, nothing is shown and the callback stays pending.
            val dramaAction = mViewModel.dramaUserAction.value ?: return
            // A stored unlock is spent directly. The server unlocks this index, then the local
            // count drops by one and the index joins ji_shu, so the next isNeedBlock check passes.
            // Example: shengyu_lock_num 3 becomes 2.
            if (dramaAction.shengyu_lock_num > 0) {
                showLoading("正在解锁...")
                mViewModel.unlockByAd(
                    dramaBean?.id ?: "",
                    index,
                    RequestManagerFailKT({
                        dismissLoading()
                        dramaAction.shengyu_lock_num = dramaAction.shengyu_lock_num - 1
                        dramaAction.ji_shu?.add(index)
                        callback?.onDramaRewardArrived()
                        updateDebugInfo()
                    }, {
                        dismissLoading()
                        ToastUtil.show("解锁失败")
                    })
                )
            } else {
                // With no stored unlocks left, the member spike dialog opens when the home flag is
                // set; otherwise the unlock dialog opens for this index.
                if (VideoShowUtil.isHomeShowMiaosha) {
                    showMemberSpikeDialog()
                } else {
                    showUnlockDialog(index)
                }
            }
        }

        override fun onDPLoadSuccess(dramas: List<Map<String, Any>>?) {
            super.onDPLoadSuccess(dramas)
            // Replaces the loading view that initData shows; onDPLoadError shows the error view
            // instead.
            mDatabind.state.showContent()
        }

        override fun onDPLoadError(code: Int, msg: String?, params: Map<String, Any>?) {
            super.onDPLoadError(code, msg, params)
            mDatabind.state.showError()
        }
    }

    //倒计时结束或者正计时结束，判断是否需要显示解锁弹窗
    private var timerListener = object : CountDownTask {

        // When the shared timer finishes, the current episode is checked again. If it is now
        // blocked, playback pauses and the unlock dialog opens for that episode.
        override fun onFinish() {
            super.onFinish()
            if (dramaListener.isNeedBlock(null, episodeFragment?.currentDramaIndex ?: 0, null)) {
                episodeFragment?.pause()
                showUnlockDialog(episodeFragment?.currentDramaIndex ?: 0)
            }
        }

        override fun onDurationChanged(countDownDuration: Long) {
            // A duration change releases any pending rewardCallback, which lets a blocked episode
            // go on.
            rewardCallback?.onDramaRewardArrived()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Each new user action value runs handleDramaAction again, and that includes rebuilding
        // the player.
        mViewModel.dramaUserAction.observe(this) { bean ->
            handleDramaAction(bean)
        }
        mViewModel.errorEvent.observe(this) { message ->
            showLoadError(message)
        }
    }

    override fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    override fun initData() {
        mDatabind.setController(Controller())
        mDatabind.setViewModel(mViewModel)
        mDatabind.state.onRefresh {
            // A starting episode of 0 first asks loadDetail for an episode number, stores it as
            // current, and only then loads the drama. Any other value loads the drama right away.
            if (dramaBean?.current == 0) {
                mViewModel.loadDetail(dramaBean?.id ?: "") { jishu ->
                    dramaBean?.current = jishu
                    requestDramaDetail()
                }
            } else {
                requestDramaDetail()
            }
        }
        // Starts in the loading state until a load result or an error replaces it.
        mDatabind.state.showLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        // These keys must match the ones written by launch and launchForResult. Missing values
        // give an empty id and episode 0.
        val id = arguments?.getString("key_drama_id") ?: ""
        val current = arguments?.getInt("key_drama_current", 0) ?: 0
        if (dramaBean == null) {
            dramaBean = DramaBean()
        }
        dramaBean!!.id = id
        dramaBean!!.current = current
        // Both registrations are undone in onDestroy, so neither the shared timer nor EventBus
        // keeps a reference to a destroyed fragment.
        VideoShowUtil.addListener(timerListener)
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // unlockDialog keeps the last dialog built, even after it is dismissed, so a result that
        // arrives after it closed still reaches it.
        super.onActivityResult(requestCode, resultCode, data)
        // 把结果传回给解锁弹窗
        unlockDialog?.handlePayActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoShowUtil.removeListener(timerListener)
        playerView?.release()
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        logDebug("onPause")
        // The screen stays awake only between onResume and onPause, and the analytics page start
        // and end calls are paired in the same way.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Analytics.instance().onPageEnd(null, "jujibofang_view")
        playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume")
        Analytics.instance().onPageStart(null, "jujibofang_view")
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView?.resume(mActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        val dramaId = event.id
        val type = event.type
        // Positive types are accepted for any drama. Otherwise only type 3 for this drama is
        // accepted; for example, type 3 with a different id returns early.
        if (!VideoShowUtil.isPositive(type)) {
            if (type != 3) {
                return
            }
            if (dramaId != (dramaBean?.id ?: "")) {
                return
            }
        }
        // Stores the paid type on the user action and switches the mkgg view from the hint to the
        // progress bar. The pending callback then lets the blocked episode play, and both dialogs
        // close.
        mViewModel.dramaUserAction.value?.is_single_member = type
        mDatabind.mkgg.hideLottieHint()
        mDatabind.mkgg.showProgressBar()

        rewardCallback?.onDramaRewardArrived()

        memberSpikeDialog?.dismiss()
        unlockDialog?.dismiss()
    }

    override fun showLoading(message: String) {
        dismissLoading()
        loadingPopup = XPopup.Builder(requireContext()).also {
            it.dismissOnBackPressed(false)
            it.dismissOnTouchOutside(false)
        }.asLoading(message).apply {
            show()
        }
    }

    fun updateDebugInfo(adUnlockNum: Int = -1) {
        // debugEnabled is read once when the fragment is constructed, so a later debug toggle
        // does not toggle the panel.
        if (!debugEnabled) return
        // 拼接文本内容
        val stringBuffer = StringBuffer()
        stringBuffer.append("剩余解锁次数：")
        stringBuffer.append(mViewModel.dramaUserAction.value?.shengyu_lock_num ?: 0)
        stringBuffer.append("\n")
        stringBuffer.append("一个广告可解锁：${mViewModel.dramaUserAction.value?.ad_unlock_num}集剧集")
        stringBuffer.append("\n")
        stringBuffer.append("看广告次数：${VideoShowUtil.getShowCount()}，需看${ShortPlayConfigHolder.config.short_play_config.ad_unlock_time}次展示免看广告\n")
        stringBuffer.append("当前剧集解锁弹窗次数 ${VideoShowUtil.getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")}\n")
        stringBuffer.append("会员秒杀弹窗次数：${VideoShowUtil.getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")}\n")
        stringBuffer.append("剧集解锁显示秒杀弹窗次数：${ShortPlayConfigHolder.config.short_play_config.show_miaosha_unlock_drama_num}\n")
        stringBuffer.append("秒杀弹窗次数显示间隔：${ShortPlayConfigHolder.config.short_play_config.show_miaosha_interval}\n")
        stringBuffer.append("秒杀弹窗最多弹出次数：${ShortPlayConfigHolder.config.short_play_config.show_miaosha_day_max_num}\n")
        // The default of -1 hides this line. The ad unlock path passes the count that checkUnlock
        // returns.
        if (adUnlockNum >= 0) {
            stringBuffer.append("接口返回的可解锁剧集次数：$adUnlockNum")
        }
        mDatabind.debugText.text = stringBuffer.toString()
    }

    //看激励广告解锁
    private fun showUnlockAd(index: Int) {
        // Unlocks with a rewarded ad in steps, each running only if the previous one succeeds:
        // record the view, call requestAdUnlock, call checkUnlock for the granted count, then call
        // unlockByAd for the index. Each failed server step shows 解锁失败 and closes the loading
        // popup.
        RewardAdHelper.showRewardAd(requireActivity(), "短剧解锁广告", object : InterstitialAdCallback() {
            override fun skip(type: Int) {
                super.skip(type)
            }

            override fun onSuccess(type: Int, msg: String?) {
                super.onSuccess(type, msg)
                showLoading("正在解锁...")
                mViewModel.onRewardAdWatched()
                VideoShowUtil.plusDailyRecord("_NUM_UNLOCK_DRAMA_DIALOG")
                mViewModel.requestAdUnlock(RequestManagerFailKT({
                    // The show count goes up only after the server accepts the ad unlock.
                    VideoShowUtil.increaseShowCount()
                    updateMkggVisibility()
                    mViewModel.checkUnlock(dramaBean?.id ?: "", RequestManagerFailKT({ unlockNumBean ->
                        val value = mViewModel.dramaUserAction.value
                        if (value != null) {
                            // Granted unlocks are added to the local remainder before one is spent
                            // below. Example: 0 remaining with ad_unlock_num 2 gives 2, and
                            // unlocking this index leaves 1.
                            value.shengyu_lock_num = value.shengyu_lock_num + (unlockNumBean?.ad_unlock_num ?: 0)
                        }
                        updateDebugInfo(unlockNumBean?.ad_unlock_num ?: 0)
                        mViewModel.unlockByAd(dramaBean?.id ?: "", index, RequestManagerFailKT({
                            dismissLoading()
                            Log.d(TAG, "success() called with: 剩余：value.shengyu_lock_num = ${value?.shengyu_lock_num}")
                            value?.let {
                                it.shengyu_lock_num = it.shengyu_lock_num - 1
                                it.ji_shu.add(index)
                            }
                            updateDebugInfo(unlockNumBean?.ad_unlock_num ?: 0)
                            rewardCallback?.onDramaRewardArrived()
                            // Once every episode is unlocked, interstitial 10014 shows.
                            if (mViewModel.isUnlockAll()) {
                                showCpAd(10014)
                            }
                        }, {
                            ToastUtil.show("解锁失败")
                            dismissLoading()
                        }))
                        // The refresh starts right after unlockByAd is sent and does not wait for
                        // its result.
                        mViewModel.refreshAfterUnlock(dramaBean?.id ?: "")
                    }, {
                        ToastUtil.show("解锁失败")
                        dismissLoading()
                    }))
                }, {
                    ToastUtil.show("解锁失败")
                    dismissLoading()
                }))
            }

            override fun onFail(type: Int) {
                super.onFail(type)
                ToastUtil.show("解锁失败")
            }
        })
    }

    //显示插屏广告
    private fun showCpAd(code: Int) {
        // The lambda runs only when the interstitial cannot be shown, and it shows a toast.
        InterstitialAdHelper.showInterFullAd(requireActivity(), code) {
            ToastUtil.show("加载失败")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUnlockDialog(index: Int) {
        Analytics.instance().onEvent(EventKeys.appContext, "shuajuunlockpopup_show")
        val value = mViewModel.dramaUserAction.value
        // Missing user action values fall back to an empty price, 2 episodes per ad and view type
        // 1.
        val minActivePrice = value?.vip_min_price ?: ""
        val numUnlock = value?.ad_unlock_num ?: 2
        val title = dramaBean?.title ?: ""
        val coverImgUrl = dramaBean?.coverImgUrl ?: ""
        val unlockDialogViewType = value?.unlock_dialog_view_type ?: 1
        val id = dramaBean?.id ?: ""
        val dramaUnlockParams = NewDramaUnlockDialog2.DramaUnlockParams(
            id, minActivePrice, numUnlock, title, coverImgUrl, index, viewType = unlockDialogViewType
        )
        // 弹出解锁对话框
        if (unlockDialog?.isShow == true) {
            // An open unlock dialog is closed and destroyed first, so only one is showing and
            // unlockDialog refers to the newest one.
            unlockDialog?.dismiss()
            unlockDialog?.destroy()
        }
        val builder = XPopup.Builder(mActivity)
        builder.maxWidth((ScreenUtil.getScreenWidth(mActivity) * 0.90f).toInt())
        val dialog = NewDramaUnlockDialog2(
            requireActivity(),
            this,
            dramaUnlockParams
        ) { which ->
            dismiss()
            // Result -1 leads to the mkgg dialog when login is needed, or else to the recommend
            // dialog when the subscription protocol is the default. Result 1 starts the
            // rewarded-ad unlock, and result 2 opens pay scene TYPE6.
            when (which) {
                -1 -> {
                    when {
                        mViewModel.needsLogin() -> {
                            // The first lambda refreshes mkgg visibility; the second opens the
                            // recommend dialog under the same protocol check.
                            mDatabind.mkgg.showMkggDialog(true, {
                                updateMkggVisibility()
                            }, {
                                if (ConfigGet.isDingyueProtocolDefault()) {
                                    showRecommendDialog()
                                }
                            })
                        }

                        ConfigGet.isDingyueProtocolDefault() -> {
                            showRecommendDialog()
                        }
                    }
                    mDatabind.mkgg.dismissMemberMiaoshaDialog()
                }

                1 -> {
                    // 看广告解锁
                    showUnlockAd(index)
                }

                2 -> {
                    showPayDialog(PaySceneId.TYPE6.sceneId)
                }
            }
        }
        builder.asCustom(dialog)
        dialog.show()
        unlockDialog = dialog
    }

    @SuppressLint("SetTextI18n")
    private fun showMemberSpikeDialog() {
        // At most one spike dialog is open at a time; a call made while it is showing does
        // nothing.
        if (memberSpikeDialog?.isShow == true) return
        val builder = XPopup.Builder(requireContext()).also {
            it.dismissOnBackPressed(false)
            it.dismissOnTouchOutside(false)
            it.maxWidth((ScreenUtil.getScreenWidth(context) * 0.90f).toInt())
        }
        val dialog = MemberSpikeDialog(
            requireContext(),
            mViewModel.dramaUserAction.value?.member_discount_ratio ?: "",
            mViewModel.dramaUserAction.value?.miao_sha_price ?: ""
        ) { which ->
            when (which) {
                // Choices 0 and 1 both open the unlock dialog for currentIndex; choice 2 opens pay
                // scene TYPE4.
                0 -> {
                    showUnlockDialog(currentIndex)
                }

                1 -> {
                    showUnlockDialog(currentIndex)
                }

                2 -> {
                    dismiss()
                    showPayDialog(PaySceneId.TYPE4.sceneId)
                }
            }
        }
        builder.asCustom(dialog)
        dialog.show()
        memberSpikeDialog = dialog
    }

    @SuppressLint("SetTextI18n")
    private fun updateEpisodeText() {
        val binding = mDatabind.bottom
        binding.title.text = dramaBean?.title ?: ""
        // current is zero-based, so index 0 shows as 第1集; the total falls back to 0.
        val current = (dramaBean?.current ?: 0) + 1
        binding.episodeText.text =
            "第${current}集 | 共${dramaBean?.totalOfEpisodes ?: 0}集 "
        mDatabind.episodeIndex.text = "第${(dramaBean?.current ?: 0) + 1}集"
    }

    /**
     * @param scene 支付场景type值
     */
    private fun showPayDialog(scene: Int) {
        if (unlockPopup?.isShow == true) {
            unlockPopup?.dismiss()
        }
        val id = dramaBean?.id ?: ""
        val title = dramaBean?.title ?: ""
        // The pay screen gets the configured member dialog action type and this drama's id and
        // title; empty strings are passed when dramaBean lacks them.
        ProtocolNavigator.openPayScene(
            requireContext(),
            VideoShowUtil.getConfigMemberDialogActionType(),
            scene,
            id,
            title
        )
    }

    //显示推荐弹窗
    private fun showRecommendDialog() {
        val builder = XPopup.Builder(context)
        builder.shadowBgColor(-0x60000000)
        val dialog = RecommendForYouDialog(
            requireContext(),
            type = RecommendDramaDialogModuleType.MKGG
        ) {
            // Closing the recommend dialog finishes the whole activity, which leaves the player.
            requireActivity().finish()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    //处理操作结果
    private fun handleDramaAction(dramaAction: DramaUserActionBean?) {
        if (isFragmentDestroy) return
        // The first user action starts loadMore once; later values skip it.
        if (!hasRequestedDetail) {
            hasRequestedDetail = true
            mViewModel.loadMore(dramaBean?.id ?: "")
        }
        isSvipDrama = (dramaAction?.is_svip_drama ?: 0) == 1
        val duanjuMianfeiNum = dramaAction?.duanju_mianfei_num ?: 0
        // The first duanju_mianfei_num episodes are free, so indices 0 to n-1 join ji_shu.
        // Example: 3 adds 0, 1 and 2. A null ji_shu is left as is, because the contains check
        // falls back to true.
        if (duanjuMianfeiNum > 0) {
            for (i in 0..<duanjuMianfeiNum) {
                if (!(dramaAction?.ji_shu?.contains(i) ?: true)) {
                    dramaAction?.ji_shu?.add(i)
                }
            }
        }
        val compilationInfo = dramaAction?.compilation_info
        // Details are copied only when compilation_info is present; otherwise the earlier values
        // stay.
        if (compilationInfo != null) {
            dramaBean!!.title = compilationInfo.title
            dramaBean!!.classifyId = compilationInfo.classifyId
            dramaBean!!.compositeRating = compilationInfo.compositeRating
            dramaBean!!.coverImgUrl = compilationInfo.coverImgUrl
            dramaBean!!.introduce = compilationInfo.introduce
            dramaBean!!.totalOfEpisodes = compilationInfo.totalOfEpisodes
        }
        updateMkggVisibility()
        mDatabind.mkgg.setDramaInfo(dramaBean?.id ?: "", dramaBean?.title ?: "")
        mDatabind.mkgg.setPriceInfo(
            dramaAction?.vip_min_price ?: "",
            dramaAction?.miao_sha_price ?: "",
            dramaAction?.member_discount_ratio
        )
        // Each call builds a new player fragment, which replaces the one in fl_container.
        initPlayerFragment()
        updateDebugInfo()
    }

    private fun setupStatusBar() {
        StatusBarUtil.setStatusBarColor(activity)
        ViewPaddingUtil.setPadding(
            mDatabind.flStatusBar,
            StatusBarUtil.getStatusBarHeight(activity)
        )
    }

    private fun requestDramaDetail() {
        // Without a dramaBean, the id "0" is requested.
        val id = dramaBean?.id?.toString() ?: "0"
        mViewModel.loadDrama(id)
    }

    private fun updateMkggVisibility() {
        mDatabind.mkgg.apply {
            // Visibility comes from the view model. It is applied after each user action and after
            // each successful ad unlock request.
            if (mViewModel.isMkggVisible()) {
                visible()
            } else {
                gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startPlayer() {
        updateEpisodeText()
        val playerParams = PlayerParams().also {
            it.current = dramaBean?.current ?: 0
            it.id = dramaBean?.id ?: ""
            it.listener = dramaListener
        }
        // The player gets the current episode and dramaListener, so its callbacks come back to
        // this fragment.
        episodeFragment = PlayerFactory.create(playerParams)
        episodeFragment?.let {
            // If the fragment is not attached, the transaction is skipped, and episodeFragment
            // holds a player that is not shown.
            if (!isAdded) return
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, it.getFragment())
                // Commits right away and allows saved state, so the new player is in place before
                // this method returns.
                commitNowAllowingStateLoss()
            }
        }
    }

    private fun initPlayerFragment() {
        startPlayer()
    }

    private fun showLoadError(message: String?) {
        mDatabind.state.showError()
    }

    // 布局中使用的控制方法
    inner class Controller {
        /**
         * Holds the latest episode picker. The controller is bound to the layout in initData, and
         * its methods run from view clicks.
         */
        private var selectedDialog: DPDramaSelectedDialog3? = null

        fun finishActivity() {
            requireActivity().finish()
        }

        fun onUnlockClick() {
            // The unlock button runs requestAdUnlock, then checkUnlock, then unlockDrama with 1
            // and a refresh. After that, the pending callback is released, and interstitial 10014
            // shows once every episode is unlocked.
            mViewModel.requestAdUnlock(RequestManagerFailKT({
                mViewModel.checkUnlock(dramaBean?.id ?: "", RequestManagerFailKT({
                    val shenYuLockNum = mViewModel.dramaUserAction.value?.shengyu_lock_num
                    Log.d(TAG, "success() called with: 剩余：value.shengyu_lock_num = $shenYuLockNum")
                    mViewModel.unlockDrama(dramaBean?.id ?: "", 1)
                    mViewModel.refreshAfterUnlock(dramaBean?.id ?: "")
                    rewardCallback?.onDramaRewardArrived()
                    if (mViewModel.isUnlockAll()) {
                        showCpAd(10014)
                    }
                }, {
                    ToastUtil.show("解锁失败")
                    dismissLoading()
                }))
            }, {
                ToastUtil.show("解锁失败")
                dismissLoading()
            }))
        }

        fun showSelectedDialog() {
            // A new dialog is built on each call, so isAdded is false at first show; the else
            // branch applies only if the same instance is reused.
            selectedDialog = DPDramaSelectedDialog3()
            selectedDialog?.apply {
                // Passes a copy of ji_shu, the last checked index, and whether locks apply, which
                // holds when the user is not a member.
                setDramaData(
                    this@DPDramaDetailFragment3.dramaBean ?: DramaBean(),
                    this@DPDramaDetailFragment3.mViewModel.dramaUserAction.value?.ji_shu?.toSet() ?: emptySet(),
                    this@DPDramaDetailFragment3.currentIndex,
                    !this@DPDramaDetailFragment3.mViewModel.isMemberShipFlag()
                )
            }
            selectedDialog?.apply {
                setEpisodeListener(object : DPDramaSelectedDialog3.EpisodeListener {
                    override fun onEpisodeClick(position: Int) {
                        // Choosing the episode already on screen while it is blocked reopens the
                        // unlock dialog. In every case, the player is then told to play the chosen
                        // position.
                        selectedDialog?.dismissAllowingStateLoss()
                        // 点了同一位置，如果需要解锁，弹出解锁弹窗
                        if (position == this@DPDramaDetailFragment3.dramaBean?.current
                            && this@DPDramaDetailFragment3.needBlock
                        ) {
                            showUnlockDialog(position)
                        }
                        currentLockedIndex = position
                        episodeFragment?.playDrama(position)
                    }
                })
            }
            if (selectedDialog?.isAdded == false) {
                selectedDialog?.show(childFragmentManager, "DPDramaSelectedDialog")
            } else {
                childFragmentManager.beginTransaction().also {
                    it.show(selectedDialog!!)
                    it.commitNowAllowingStateLoss()
                }
            }
        }

        fun retryUnlockIfNeeded() {
            // Relies on needBlock and currentIndex from the most recent isNeedBlock check.
            if (needBlock) {
                showUnlockDialog(currentIndex)
            }
        }
    }

    companion object {
        private val TAG = DPDramaDetailFragment3::class.java.simpleName

        fun launchForResult(
            activity: Activity,
            dramaId: String,
            dramaCurrent: Int,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // Both launchers host a new instance in BaseReplaceFragmentActivity, using the
            // argument keys that initView reads.
            BaseReplaceFragmentActivity.launchForResult(
                DPDramaDetailFragment3(),
                activity,
                bundleOf(
                    "key_drama_id" to dramaId,
                    "key_drama_current" to dramaCurrent
                ), launcher
            )
        }

        fun launch(
            activity: Activity,
            dramaId: String,
            dramaCurrent: Int,
        ) {
            BaseReplaceFragmentActivity.launch(
                DPDramaDetailFragment3(),
                activity,
                bundleOf(
                    "key_drama_id" to dramaId,
                    "key_drama_current" to dramaCurrent
                )
            )
        }

        fun logDebug(msg: String?) {
            // A null message is logged as "null".
            LogUtil.d(TAG, msg.toString())
        }
    }
}
