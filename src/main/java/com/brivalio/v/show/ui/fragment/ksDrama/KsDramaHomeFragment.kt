/*
 * Embeds a short-drama tube page from the kwad SDK in flContainer, above a VIP area that shows
 * either the member's name, ID, avatar and expiry, or a non-member image with a purchase banner.
 * initView loads the page, wires its listeners and requests VIP info; each vipInfo emission reruns
 * updateVipView. onResume requests the info again and clears bannerClosed. The banner's pay and
 * close callbacks hide it, and a successful payment also requests fresh info. ksTubeParam is
 * assigned before the interact listener is registered, because channel clicks read it.
 */
package com.brivalio.v.show.ui.fragment.ksDrama

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garrilix.common.bean.drama.KsUserVipInfoBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentKsDramaHomeBinding
import com.brivalio.v.show.ui.fragment.ksDrama.viewmodel.KsDramaHomeViewModel
import com.brivalio.v.show.ui.fragment.ksDrama.widget.KsDramaBanner
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManagerHolder
import unnamed.AdPositions
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.ReloadManager

class KsDramaHomeFragment : BaseDbFragment<KsDramaHomeViewModel, FragmentKsDramaHomeBinding>(),
    KsDramaBanner.ChargeVipListener {

    val TAG = "KsDramaHomeFragment"
    /**
     * Stays null when the load manager or the load returns null, so every later use is
     * safe-called.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Assigned in initKsPage; onTubeChannelClick reads it, and a lateinit read before assignment
     * throws.
     */
    lateinit var ksTubeParam: KSTubeParam

    private val interactListener = object : KsTubePage.InteractListener {
        override fun isNeedBlock(item: KsContentPage.ContentItem?): Boolean {
            // A null item or null tubeData yields false, so only data that reports itself locked
            // is blocked.
            return item?.tubeData?.isLocked() ?: false
        }

        override fun onTubeChannelClick(data: KSTubeChannelData?) {
            // When auto-open is enabled the SDK opens its own player and this only logs; otherwise
            // it records the click and opens KsDramaDetailFragment with the clicked channel data.
            if (!ksTubeParam.isDisableAutoOpenPlayPage()) {
                Log.d(TAG, "onTubeChannelClick()->自动打开sdk的播放页面")
            } else {
                Log.d(TAG, "onTubeChannelClick()-> 跳转自定义播放页面 $data")
                Analytics.getInstance().trackEvent(requireContext(), "vipzunxiang_page_click")
                // 打开自定义的播放页面
                KsDramaDetailFragment.launch(requireActivity(), data)
            }
        }

        override fun showAdIfNeeded(
            activity: Activity?,
            item: KsContentPage.ContentItem?,
            callback: KsTubePage.RewardCallback?
        ) {
        }
    }

    private val pageListener = KsDramaPageListener()

    private val videoListener = KsDramaVideoListener()

    /**
     * The param is created before the page loads and before the listeners are attached. If the
     * page fails to load, the container and listener steps are skipped, but the banner is still
     * attached and VIP info is still requested.
     */
    private fun initKsPage() {
        val scene = KsScene.Builder(AdPositions.ksDramaHomePosId())
            .build()
        ksTubeParam = mViewModel.createTubeParam()
        tubePage = AdManagerHolder.getKsLoadManager()?.loadTubePage(scene, ksTubeParam)
        tubePage?.fragment?.let {
            // commitAllowingStateLoss does not throw if the host state has already been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, it)
                .commitAllowingStateLoss()
        }
        tubePage?.setPageInteractListener(interactListener)
        tubePage?.setPageListener(pageListener)
        tubePage?.setVideoListener(videoListener)
        mDatabind.ksDramaBanner.attachFragment(this)
        refreshData()
    }

    /**
     * The member branch hides the banner whatever bannerClosed holds; only the non-member branch
     * consults the flag.
     */
    private fun updateVipView(vipInfo: KsUserVipInfoBean) {
        if (vipInfo.is_member()) {
            mDatabind.layoutOpen.visible()
            mDatabind.ivNoOpen.gone()
            mDatabind.nameText.setText(vipInfo.name)
            mDatabind.ksDramaBanner.gone()
            // The shown ID comes from ReloadManager, not from vipInfo.
            mDatabind.idText.setText(ReloadManager.getInstance().getUserId())
            ImageLoader.load(
                requireContext(),
                vipInfo.pic ?: "",
                mDatabind.ivAvatar
            )
            // The expiry value is appended to the prefix exactly as received.
            mDatabind.validDateText.text = "有效期至" + vipInfo.expiration_time
        } else {
            mDatabind.layoutOpen.gone()
            mDatabind.ivNoOpen.visible()
            // bannerClosed is true only from a banner close until the next onResume clears it, so a
            // dismissed banner stays hidden meanwhile.
            if (mViewModel.bannerClosed) {
                mDatabind.ksDramaBanner.gone()
            } else {
                mDatabind.ksDramaBanner.visible()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission redraws the VIP area, including repeats caused by each onResume request.
        mViewModel.vipInfo.observe(this) { vipInfo ->
            updateVipView(vipInfo)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initKsPage()
        // Set after initKsPage, so the banner's pay and close callbacks reach this fragment.
        mDatabind.ksDramaBanner.chargeVipListener = this
        mDatabind.ksDramaBanner.bindLifecycle(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the banner without filtering by request code.
        mDatabind.ksDramaBanner.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        mViewModel.bannerClosed = false
        // The page-show event fires on every resume, including returns from the detail page.
        Analytics.getInstance().trackEvent(requireContext(), "vipzunxiang_page_show")
    }

    fun refreshData() {
        //获取我的信息
        mViewModel.requestVipInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPaySucceeded() {
        // The banner is hidden at once; once the new info reports membership, updateVipView keeps
        // it hidden.
        refreshData()
        mDatabind.ksDramaBanner.gone()
    }

    override fun onPayFailed() {
    }

    override fun onBannerClosed() {
        mDatabind.ksDramaBanner.gone()
        // Until the next onResume, non-member updates keep the banner hidden.
        mViewModel.bannerClosed = true
    }
}
