/*
 * Shows a popup offering two recommended dramas for the given dramaId and opens the one the user
 * picks. onCreate binds the layout, records the showing for the MKGG type, loads the ad container,
 * observes the view model's result and then requests the pair. bindResult caches the response and
 * fills card 1 from m_list and card 2 from w_list. The layout calls Controller, whose watchNow
 * looks up the cached compilation id, asks the view model for the drama, launches the detail page,
 * dismisses and then runs jump. Showing, closing and card clicks each send an analytics event.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.LiveDataResult
import com.garrilix.common.bean.drama.DramaBean
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.databinding.DialogRecommendForYouBinding
import com.brivalio.v.show.feed.bean.RandJiheidsBean
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.ToastUtil

/**
 * 为你推荐弹窗，展示两部剧集卡片，点击卡片后退出弹窗并跳转至短剧详情页
 * @param dramaId 当前剧集ID，用于请求推荐剧集
 * @param type 弹窗类型，控制本地标记写入的键名；仅MKGG类型写入标记
 */
class RecommendForYouDialog(
    context: Context,
    var dramaId: String? = null,
    var type: RecommendDramaDialogModuleType = RecommendDramaDialogModuleType.DEFAULT,
    var jump: (() -> Unit)? = null
) : AdCenterPopupView(context) {

    /** ViewDataBinding，用于绑定弹窗布局 */
    lateinit var databinding: DialogRecommendForYouBinding

    /** ViewModel，用于请求推荐和短剧信息 */
    val viewModel: RecommendForYouViewModel by lazy {
        // Built directly on first use in onCreate, so each dialog instance gets its own view
        // model.
        RecommendForYouViewModel()
    }

    /** 服务端返回的推荐数据，缓存下来以供点击事件中获取合集ID */
    var randJiheidsBean: RandJiheidsBean? = null

    /** 返回弹窗布局资源ID */

    override fun getImplLayoutId(): Int = R.layout.dialog_recommend_for_you


    override fun onShow() {
        super.onShow()

        Analytics.instance.trackEvent(context, "recommend_popup_show")
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before Controller is set and before loadAd or bindResult touch
        // databinding; the !! throws if the inflated view has no data-binding layout.
        databinding = DataBindingUtil.bind(popupImplView)!!
        databinding.controller = Controller()

        // 弹窗出现即标记已展示
        markDialogShown()

        // 加载广告容器
        loadAd(databinding.adContainer, "剧集推荐弹窗")

        // 观察推荐数据返回结果
        viewModel.resultLiveData.observe(this) { bindResult(it) }
        // 发起请求获取两部推荐剧集
        viewModel.requestRandJiheids(dramaId)
    }

    override fun onDismiss() {
        super.onDismiss()
        Analytics.instance.trackEvent(context, "recommend_popup_close")
    }

    /**
     * 绑定推荐数据到界面，填充两个卡片的封面和标题
     * @param result 请求结果，来自ViewModel
     */
    private fun bindResult(result: LiveDataResult<RandJiheidsBean>) {
        // On failure nothing is bound and randJiheidsBean keeps its previous value, which is null
        // on the first load, so card taps then only log the click event.
        if (result.success) {
            randJiheidsBean = result.data

            // 填充第一个卡片（m_list数据）
            result.data?.m_list?.let {
                databinding.cardName1.text = it.title
                ImageLoader.instance.loadImage(
                    context = context,
                    url = it.coverImgUrl,
                    view = databinding.ivCardCover1
                )
            }
            // 填充第二个卡片（w_list数据）
            result.data?.w_list?.let {
                databinding.cardName2.text = it.title
                ImageLoader.instance.loadImage(
                    context = context,
                    url = it.coverImgUrl,
                    view = databinding.ivCardCover2
                )
            }

        }
    }

    /**
     * 标记弹窗已展示，通过本地存储记录展示状态
     */


    private fun markDialogShown() {
        // Only MKGG yields a key; every other type gets null and nothing is written. The mark is
        // set in onCreate, before the recommendation request returns.
        val tag = when (type) {
            RecommendDramaDialogModuleType.MKGG ->
                "KEY_UNLOCK_DRAMA_HAS_SHOW_DRAMA_RECOMMEND_DIALOG"
            else -> null
        }
        tag?.let { TodayDataSaveUtil.instance.markToday(it) }
    }

    /**
     * 界面交互控制器，供布局文件调用
     */
    inner class Controller {
        /**
         * 关闭弹窗
         */
        fun close() {
            dismiss()
        }
        /**
         * 卡片点击回调，根据索引获取对应合集ID，请求剧集信息并跳转详情页
         * @param index 0=第一个卡片，1=第二个卡片
         */
        fun watchNow(index: Int) {

            Analytics.instance.trackEvent(context, "recommend_popup_click")
            // With no cached response the tap is still tracked but nothing else happens. Index 0
            // reads m_list and index 1 reads w_list, matching the cards filled in bindResult.
            randJiheidsBean?.let { beanData ->
                // 根据索引取对应合集ID
                val compilationId = when (index) {
                    0 -> beanData.m_list?.compilationsId
                    1 -> beanData.w_list?.compilationsId
                    else -> null
                }
                // Because let is inline, this return leaves watchNow itself; for example, index 2
                // gives null, so no drama request is made.
                if (compilationId.isNullOrEmpty()) return

                // 请求该合集下的剧集详情
                viewModel.requestDramasInfo(compilationId, { data ->
                    if (data is DramaBean) {

                        // 跳转到短剧详情页，传入合集ID
                        DPDramaDetailFragment3.launch(
                            context as Activity,
                            data.id,
                            0
                        )
                        // A success whose data is not a DramaBean is ignored, with no toast.
                        // Otherwise the detail page opens with the returned drama's id and 0, then
                        // the popup closes and jump runs last.
                        dismiss()
                        jump?.invoke()
                    }
                }, {

                    // Shown for any failed drama lookup, and the popup stays open.
                    ToastUtil.showToast("找不到该短剧信息～")
                })
            }
        }
    }
}
