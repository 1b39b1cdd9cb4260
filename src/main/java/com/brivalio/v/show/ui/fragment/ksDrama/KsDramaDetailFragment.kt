/*
 * Hosts the SDK's tube content page for a channel that arrives in the fragment arguments. initView
 * reads the channel, registers for pay events and calls loadTubePage. loadTubePage builds the
 * page, puts its fragment into flContainer and attaches the interaction, page and video listeners.
 * A locked episode for a non-VIP user is blocked and brings up the unlock dialog. The episode is
 * released when the dialog reports success or a member payment event arrives, both through the
 * SDK's RewardCallback. onDestroy destroys the page and unregisters from EventBus.
 */
package com.brivalio.v.show.ui.fragment.ksDrama

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.garrilix.common.event.VipPayEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentKsDramaDetailBinding
import com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog
import com.brivalio.v.show.ui.fragment.ksDrama.viewmodel.KsDramaDetailViewModel
import com.brivalio.v.utils.VideoShowUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PageListenerAdapter
import unnamed.SdkConfig
import unnamed.StatusBarUtil
import unnamed.VideoListenerAdapter
import unnamed.KsTubeManager

class KsDramaDetailFragment : BaseDbFragment<KsDramaDetailViewModel, FragmentKsDramaDetailBinding>() {

    private var unlockDialog: KsUnlockDialog? = null
    val logTag = "KsDramaDetailFragment"

    private var channelData: KSTubeChannelData? = null
    var contentPage: KsContentPage? = null
        private set

    private var tubePage: KsTubePage? = null
    private var rewardCallback: KsTubePage.RewardCallback? = null

    /**
     * Interaction callbacks from the tube page. A blocked episode is released by calling
     * onRewardArrived on the RewardCallback that showAdIfNeeded receives.
     */
    private val interactListener = object : KsTubePage.InteractListener {
        override fun isNeedBlock(item: KsContentPage.ContentItem?): Boolean {
            Log.d(logTag, "isNeedBlock() called with: item = $item")
            // 非会员且剧集已锁定时拦截
            val needBlock = !mViewModel.isVip() && (item?.tubeData?.isLocked ?: false)
            if (needBlock) {
                Log.e(
                    logTag,
                    "isNeedBlock() called with: mViewModel.isVip() = " + mViewModel.isVip() + " ,item?.tubeData?.isLocked=" + item?.tubeData?.isLocked
                )
            }
            return needBlock
        }

        override fun onTubeChannelClick(data: KSTubeChannelData?) {
            Log.d(logTag, "onTubeChannelClick() called with: channelData = $data")
            // Reads the lateinit ksTubeParam, which loadTubePage assigns before it attaches this
            // listener.
            if (ksTubeParam.isDisableAutoOpenPlayPage() == true) {
                Log.d(logTag, "onTubeChannelClick()->自动打开sdk的播放页面")
            }
        }

        override fun showAdIfNeeded(activity: Activity?, item: KsContentPage.ContentItem?, callback: KsTubePage.RewardCallback?) {
            Log.d(logTag, "showAdIfNeeded() called with: activity = $activity, item = $item, callback = $callback")

            // VIP users are released at once without the dialog. Others get the unlock dialog,
            // which holds this callback.
            if (mViewModel.isVip()) {
                //已经是vip 不走去解锁
                callback?.onRewardArrived()
            } else {
                showUnlockDialog(callback)
            }
        }
    }

    private fun loadTubePage() {
        val adScene = KsScene.Builder(SdkConfig.getSceneId()).build()
        // Assigned before any listener is set, because onTubeChannelClick reads this lateinit
        // field.
        ksTubeParam = mViewModel.createTubeParam()
        tubePage = KsTubeManager.getInstance().loadTubePage(adScene, ksTubeParam)
        contentPage = tubePage?.loadTubeContentPage(channelData)
        // The content page's fragment replaces whatever is in flContainer, and the !! throws if
        // loadTubeContentPage returned null. commitAllowingStateLoss lets this run even after
        // state has been saved, at the cost of the transaction possibly not being restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, contentPage!!.fragment)
            .commitAllowingStateLoss()
        tubePage?.setPageInteractListener(interactListener)
        tubePage?.setPageListener(pageListener)
        tubePage?.setVideoListener(videoListener)
    }
    /**
     * Reading this before loadTubePage runs throws UninitializedPropertyAccessException.
     */
    lateinit var ksTubeParam :KSTubeParam
    private val pageListener = object : PageListenerAdapter() {
    }

    private val videoListener = object : VideoListenerAdapter() {
        override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
            super.onVideoPlayStart(item)
            // Every play start loads detail for that episode, with tubeId and position as strings.
            // For example, 1024 and 3 become "1024" and "3".
            item?.let { mViewModel.loadDetail(it.tubeData.tubeId.toString(),item.position.toString()) }

        }
    }

    companion object Launcher {
        private val KEY_PARAM = "KEY_PARAM"

        /**
         * The channel data, which may be null, travels as a Serializable under KEY_PARAM and is
         * read back in initView.
         */
        fun launch(activity: Activity, data: KSTubeChannelData?) {
            val bundle = Bundle()
            bundle.putSerializable(KEY_PARAM, data)
            BaseReplaceFragmentActivity.startFragment(KsDramaDetailFragment(), activity, bundle)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucent(requireActivity())
        // The content page gets the first chance to handle back. The activity closes when there is
        // no page or the page does not handle it.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 内容页未处理返回时关闭页面
                    if (contentPage == null || !contentPage!!.onBackPressed()) {
                        requireActivity().finish()
                    }
                }
            })
        val arguments = arguments
        if (arguments != null) {
            channelData = arguments.getSerializable(KEY_PARAM) as KSTubeChannelData
        }
        // The isRegistered check keeps EventBus from being asked to register the same subscriber
        // twice if initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must come after channelData is read, because loadTubePage passes it to
        // loadTubeContentPage.
        loadTubePage()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the unlock dialog can act on them.
        unlockDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the SDK page and stops pay events, matching the registration done in initView.
        tubePage?.destroy()
        EventBus.getDefault().unregister(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPayEvent) {
        // Only a payment that makes the user a member closes the dialog and releases the episode.
        // It does so through the callback saved by the latest showUnlockDialog call.
        event.consume()
        if (VideoShowUtil.isMember(event.payType)) {
            unlockDialog?.dismiss()
            //手动告知sdk 该用户已经解锁
            rewardCallback?.onRewardArrived()
        }
    }
    fun showUnlockDialog(callback: KsTubePage.RewardCallback?) {
        // One dialog instance is reused. A visible one is dismissed first, and the XPopup wrapper
        // is built only on first use.
        if (unlockDialog != null && unlockDialog!!.isShow) {
            unlockDialog?.dismiss()
        }
        if (unlockDialog == null) {
            unlockDialog = KsUnlockDialog(requireActivity(), this)
            XPopup.Builder(requireContext())
                .asCustom(unlockDialog)
        }
        // Saved so onVipPaySuccessEvent can release the same episode. The listener is replaced on
        // every call, so it always reports to the latest callback.
        rewardCallback = callback
        unlockDialog?.unlockListener = object :KsUnlockDialog.UnlockListener{
            // Sets VIP through KsDramaInfoManager, then releases the episode and closes the
            // dialog.
            override fun onUnlockSuccess(dialog: KsUnlockDialog) {
                //手动告知sdk 该用户已经解锁
                KsDramaInfoManager.setVip(true)
                callback?.onRewardArrived()
                dialog.dismiss()

            }

            // Reports failure with code 2. This listener does not dismiss the dialog itself.
            override fun onUnlockCancel(dialog: KsUnlockDialog) {
                //告知sdk 该用户取消解锁
                callback?.onRewardFail(2)

            }
        }
        unlockDialog?.show()
    }
}
