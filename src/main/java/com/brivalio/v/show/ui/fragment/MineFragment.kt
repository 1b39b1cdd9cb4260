/*
 * Builds a profile page with a header (name, avatar, user ID, membership card) above a list of
 * items, each handled by its numeric id. `MineViewModel.requestMineData` runs on resume, on
 * pull-to-refresh and on retry, and its `mineData` result is bound by `handleMineData` to the
 * header and the list. Separate LiveData streams carry the cache size, the cache-clear result and
 * the unsubscribe result back into the same adapter and views. `mineBean` holds the last payload
 * with non-null data, and both the member card and `VipCenterClickHandler` read it.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.helper.UpdateAppHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.MineBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.UrlHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.RedPocketState
import com.garrilix.common.network.RedPocketCallback
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.setting.fragment.WebAboutUsFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.MineAdapter
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.databinding.FragmentMineBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.dialog.UnsubscribeDialog
import com.brivalio.v.show.ui.util.HtmlFontTagHandler
import com.brivalio.v.show.ui.util.ToastCustomViewHelper
import com.brivalio.v.show.viewmodel.MineViewModel
import com.brivalio.v.utils.VideoShowUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.ReloadManager
import unnamed.SplashPrefs
import unnamed.StatusBarUtil
import unnamed.ViewPaddingUtil
import unnamed.ShortPlayConfigHolder
import unnamed.LogUtil
import unnamed.DimenUtil

/**
 * Registers itself as the binding's callback in `initData`, so the layout can reach this fragment
 * through that reference.
 */
class MineFragment : BaseDbFragment<MineViewModel, FragmentMineBinding>(), RedPocketCallback {

    /**
     * Created on first use in `setupRecyclerView`. Its current data also serves as the lookup
     * source, by id, for the cache size and update-notice flags.
     */
    private val mineAdapter by lazy { MineAdapter() }

    /**
     * Kept so that a successful unsubscribe result can dismiss the dialog. It is replaced each
     * time the dialog is shown and is not cleared after dismissal.
     */
    private var unsubscribePopup: BasePopupView? = null
    /** 我的页面数据 */
    private var mineBean: MineBean? = null

    /**
     * 初始化布局文件
     */
    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        //设置主题的色值
        mDatabind.topBar.setColor(
            resources.getColor(R.color.colorSecondAccent, null)
        )

        // Called in this order: status bar, list, then listeners, so the adapter already exists
        // when its click listeners are attached.
        setupStatusBar()
        setupRecyclerView()
        bindListeners()
    }

    private fun setupStatusBar() {
        StatusBarUtil.setLightStatusBar(activity)
        // Pads the status-bar placeholder by the system status bar height so the page content
        // starts below it.
        ViewPaddingUtil.setPaddingTop(mDatabind.flStatusBar, StatusBarUtil.getStatusBarHeight(activity))
    }

    private fun setupRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DimenUtil.dpToPx(1),
                    Color.parseColor("#E8E8E8"),
                    false,
                    DimenUtil.dpToPx(16)
                )
            )
            adapter = mineAdapter
        }

    }

    private fun bindListeners() {
        // Any pull-to-refresh gesture triggers a reload through `onRefreshRequested`.
        mDatabind.refreshLayout.setOnRefreshListener { onRefreshRequested() }

        mineAdapter.setOnItemClickListener(::onMineItemClick)
        // Registering `cb_btn` as a child click view routes taps on the checkbox to
        // `onCheckBoxClick` instead of the row click handler.
        mineAdapter.addChildClickViewIds(R.id.cb_btn)
        mineAdapter.setOnItemChildClickListener(::onCheckBoxClick)
    }

    private fun onRefreshRequested() {
        if (isFragmentDestroy()) return
        // Reloads, then stops the spinner after 4 s regardless of the result. This ensures the
        // animation ends even if no `mineData` update arrives to trigger the 800 ms stop in
        // `handleMineData`.
        loadData()
        mDatabind.refreshLayout.postDelayed({ finishRefreshDelayed() }, 4000)
    }

    private fun finishRefreshDelayed() {
        mDatabind.refreshLayout.finishRefresh()
    }

    /**
     * Only item id 102 reacts: its checked state is stored under `KEY_CLICK_VOICE`.
     * `handleMineData` reads that key back, defaulting to true, whenever the list is rebuilt.
     */
    private fun onCheckBoxClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = mineAdapter.getItem(position)
        if (view.id == R.id.cb_btn) {
            val checkBox = view as CheckBox
            when (data.id) {
                102 -> SplashPrefs.putBoolean(
                    "KEY_CLICK_VOICE",
                    checkBox.isChecked
                )

            }
        }
    }

    private fun onMineItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = mineAdapter.getItem(position)
        // Dispatches by item id. Id 102 ignores row clicks because its checkbox handles input. Id
        // 22 asks the view model to clear the cache, with the outcome arriving through
        // `clearCacheResult`.
        when (data.id) {
            102 -> {}
            22 -> {
                mViewModel.clearCache(mActivity)
            }

            else -> {
                // Ids 12, 18 and 103 open their targets without needing a url and return early, so
                // they never reach the url check below.
                when (data.id) {
                    12 -> {
                        LogUtil.log("MineFragment", "skip_setting_page")
                        //设置
                        SettingFragment().apply {
                            arguments = bundleOf("is_show_calendar" to false)
                            BaseReplaceFragmentActivity.startFragment(
                                this,
                                mActivity
                            )
                        }
                        return
                    }

                    18 -> {
                        //检查更新
                        UpdateAppHelper.getInstance().checkUpdate(mActivity, "3")
                        return
                    }

                    103 -> {
                        showUnsubscribeDialog()
                        return
                    }
                }

                // Every remaining id needs a non-empty url; an empty one makes the click a no-op.
                if (UrlHelper.isEmptyUrl(data.url)) {
                    return
                }
                //在这里处理针对不同模块的点击
                when (data.id) {
                    // Id 11 opens the about page, passing the url under the `web_url` argument
                    // key.
                    11 -> {
                        BaseReplaceFragmentActivity.startFragmentWithArgs(
                            WebAboutUsFragment(),
                            mActivity,
                            bundleOf("web_url" to data.url)
                        )
                    }

                    // Ids 1, 4 and 5 open the web page with the first two flags set to true. All
                    // other ids pass false for those two flags, while the third flag is true in
                    // both cases.
                    1, 4, 5 -> WebViewActivityNew.startSimple(
                        context,
                        data.url,
                        data.text,
                        true,
                        true,
                        true
                    )

                    else ->
                        WebViewActivityNew.startSimple(
                            context,
                            data.url,
                            data.text,
                            false,
                            false,
                            true
                        )
                }
            }
        }
    }

    /**
     * The dialog's confirm action calls `mViewModel.unsubscribe()`, and the outcome comes back
     * through `closeSubscribeResult` in `createObserver`.
     */
    fun showUnsubscribeDialog() {
        val xPopup = XPopup.Builder(requireContext())
        val popup = UnsubscribeDialog(requireActivity()) { mViewModel.unsubscribe() }
        xPopup.asCustom(popup)
        popup.show()
        unsubscribePopup = popup
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // On success the page shows a toast, reloads its data and closes the dialog. On failure it
        // only shows a toast, leaving the dialog open for another attempt.
        mViewModel.closeSubscribeResult.observe(this) { success ->
            if (success) {
                ToastCustomViewHelper.showToast("取消订阅成功\n到期后不再自动续费")
                loadData()
                unsubscribePopup?.dismiss()
            } else {
                ToastCustomViewHelper.showToast("取消订阅失败")
            }
        }

        mViewModel.mineData.observe(this) {
            handleMineData(it)
        }

        //页面缓存
        mViewModel.cacheSize.observe(this) {
            updateCacheSize(it)
        }

        mViewModel.clearCacheResult.observe(this) {
            onClearCacheResult(it)
        }

    }

    /**
     * A null result counts as failure, since only `true` produces the success message.
     */
    private fun onClearCacheResult(success: Boolean?) {
        if (isFragmentDestroy()) return
        ToastHelper.showToast(if (success == true) "清除成功" else "清除失败")
    }

    /**
     * Finds the item with id 22 and sets its label to the size followed by `M`, so 12 shows as
     * `12M`. If the list has no such item yet, for example before the first load, the value is
     * dropped.
     */
    private fun updateCacheSize(size: Int?) {
        if (isFragmentDestroy()) return
        val cacheItemIndex = mineAdapter.data.indexOfFirst { it.id == 22 }
        if (cacheItemIndex != -1) {
            val cacheItem = mineAdapter.getItem(cacheItemIndex)
            cacheItem.cacheSize = "${size}M"
            mineAdapter.notifyItemChanged(cacheItemIndex)
        }
    }

    /**
     * The binding state, the refresh enable and the 800 ms refresh stop all run before the
     * destroyed check, so they happen even when the view work below is skipped.
     */
    private fun handleMineData(data: RedPocketState?) {
        mDatabind.setState(data)
        mDatabind.refreshLayout.setEnableRefresh(true)
        //延迟0.8s结束刷新
        mDatabind.refreshLayout.postDelayed({
            stopRefreshAnimation(mDatabind.refreshLayout)
        }, 800)

        //页面已经不存在时不再处理
        if (isFragmentDestroy()) return
        if (data?.data != null) {
            // Any payload with non-null data is stored, whatever its status, but only
            // `Status.SUCCESS` updates the views.
            this.mineBean = data.data as MineBean
            when (data.status) {
                Status.SUCCESS -> {
                    // Saves `zx_url` in `SplashPrefs` under the key shown, writing an empty string
                    // when the url is null.
                    SplashPrefs.put("注销", mineBean?.zx_url ?: "")

                    mDatabind.tvName.text = mineBean?.name
                    mDatabind.setUserImage(mineBean?.user_img)
                    mDatabind.tvUserId.text = "用户ID:${ReloadManager.instance.userId}"
                    updateMemberCard()

                    // Only an empty list hides the view. A null `aboutList` takes the else branch,
                    // so the list stays visible and `setList` receives null.
                    if (mineBean?.aboutList?.isEmpty() == true) {
                        mDatabind.rvList.gone()
                    } else {
                        mineBean?.let {
                            // A fresh payload replaces the adapter data, so two values are carried
                            // over. Item 22 copies the cache size currently shown, and item 102
                            // takes its switch state from prefs.
                            for (value in (it.aboutList ?: emptyList())) {
                                when (value.id) {
                                    22 -> {
                                        val cacheIndex = mineAdapter.data.indexOfFirst { it.id == 22 }
                                        if (cacheIndex != -1) {
                                            value.cacheSize = mineAdapter.data[cacheIndex].cacheSize
                                        }
                                    }

                                    102 -> value.openBgMusic =
                                        SplashPrefs.getBoolean("KEY_CLICK_VOICE", true)
                                }
                            }
                        }
                        mDatabind.rvList.visible()
                        mineAdapter.setList(mineBean?.aboutList)
                    }

                    // Requests the notice after every successful bind, using the activity as
                    // context.
                    mViewModel.requestNotice(mActivity)
                }

                else -> {}
            }

        }
    }

    /**
     * 停止刷新动画
     */
    private fun stopRefreshAnimation(refreshLayout: SmartRefreshLayout) {
        refreshLayout.finishRefresh()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Binds the fragment as callback and wires the VIP click handler for the layout. The
        // update listener then flags item 18 only if it is already in the list; otherwise the
        // result is not kept.
        mDatabind.callback = this
        mDatabind.setVipClickHandler(VipCenterClickHandler())
        UpdateAppHelper.getInstance().setUpdateListener(object : UpdateAppHelper.UpdateListener {
            override fun onUpdate(boolean: Boolean) {
                val updateIndex = mineAdapter.data.indexOfFirst { it.id == 18 }
                if (updateIndex != -1) {
                    val updateItem = mineAdapter.getItem(updateIndex)
                    updateItem.notice = boolean
                    mineAdapter.notifyItemChanged(updateIndex)
                }
            }

        })
    }


    /**
     * 请求
     */
    private fun loadData() {
        // 请求接口
        mViewModel.requestMineData()
    }

    /**
     * Retry simply repeats the normal data request.
     */
    override fun retry() {
        loadData()
    }

    /**
     * Reloads every time the page becomes visible, so returning from a settings or web page shows
     * fresh data, and it logs the page-show event.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        ConfigGet.requestHasBuyGoods()
        StatusBarUtil.setDarkMode(activity)
        Analytics.instance.onEvent(context, "mypage_show")
    }

    /**************************************会员中心逻辑 ****************************************/
    private fun updateMemberCard() {
        //按钮文字
        val btnText: String
        // These defaults describe the non-member style; the member branch overrides the colors,
        // icon and button background.
        var btnTextBgColor: Int = Color.parseColor("#FFF6DB")
        var btnBgColor: Int = Color.parseColor("#EDE1B5")
        //会员信息文字
        var name: String?
        val des1: String? = mineBean?.member_desc1
        val des2: String?
        var desColor: Int = Color.parseColor("#B2B2B2")
        var btnColor: Int = Color.parseColor("#282829")
        var btnIconId: Int = R.mipmap.ic_black_right_arrow
        var nameColor: Int = Color.parseColor("#FFFFFF")

        // VIP状态判断
        mineBean?.real_is_member?.let {
            // The raw `real_is_member` value is forwarded to `VideoShowUtil` only when it is
            // non-null.
            VideoShowUtil.updateMemberShip(it)
        }
        // Only `is_member == 0` counts as non-member. With `vip_is_out_date == 1` the card shows
        // background 3 and the renew text, otherwise background 2. Any other value, or a null
        // `mineBean`, gets the member style.
        val isNotMember = mineBean?.is_member == 0
        if (isNotMember) {
            // 会员已过期，显示续费按钮
            val isVipExpire = mineBean?.vip_is_out_date == 1
            if (isVipExpire) {
                mDatabind.memberCard.setBackgroundResource(R.drawable.bg_member_card_3)
                btnText = "立即续费"
            } else {
                mDatabind.memberCard.setBackgroundResource(R.drawable.bg_member_card_2)
                btnText = "立即开通"
            }
        } else {
            nameColor = Color.parseColor("#6F4E01")
            btnColor = Color.parseColor("#6F4E01")
            desColor = Color.parseColor("#6F4E01")
            btnTextBgColor = Color.parseColor("#ffffff")
            btnIconId = R.mipmap.ic_brown_right_arrow
            mDatabind.memberCard.setBackgroundResource(R.drawable.bg_member_card_1)
            btnText = "会员权益"
            btnBgColor = btnTextBgColor
        }
        // Loads `member_card_img` asynchronously and, when ready, replaces the background resource
        // set above. The load is skipped if the fragment is already destroyed.
        Glide.with(
            requireActivity()
        )
            .load(mineBean?.member_card_img ?: "")
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (isFragmentDestroy()) return
                    mDatabind.memberCard.background = resource
                }
            })

        //设置显示数据
        mDatabind.tvMemberName.setTextColor(nameColor)
        // Prefers `member_name` and falls back to `vip_name` when it is null or empty. The chosen
        // name is rendered as HTML through `HtmlFontTagHandler`, and the view is hidden when both
        // are empty.
        name = mineBean?.member_name
        val isHasName =
            mineBean != null && name != null && name.isNotEmpty()
        name = if (isHasName) mineBean?.member_name else mineBean?.vip_name
        if (!name.isNullOrEmpty()) {
            mDatabind.tvMemberName.text =
                Html.fromHtml(
                    name,
                    null,
                    HtmlFontTagHandler(mDatabind.tvMemberName.context)
                )
            mDatabind.tvMemberName.visible()
        } else {
            mDatabind.tvMemberName.gone()
        }
        mDatabind.tvMemberDesc.setTextColor(desColor)
        // Description 1 follows the same rule: it is shown as HTML when non-empty and hidden
        // otherwise.
        if (!des1.isNullOrEmpty()) {
            mDatabind.tvMemberDesc.text =
                Html.fromHtml(
                    des1,
                    null,
                    HtmlFontTagHandler(mDatabind.tvMemberDesc.context)
                )
            mDatabind.tvMemberDesc.visible()
        } else {
            mDatabind.tvMemberDesc.gone()
        }
        des2 = mineBean?.member_desc2
        val isHasDes2 = (des2 != null && des2.isNotEmpty())
        // The second description line shares the description color and is hidden when
        // `member_desc2` is null or empty.
        if (isHasDes2) {
            mDatabind.tvVipTryTimeTip.setTextColor(desColor)
            mDatabind.tvVipTryTimeTip.text =
                Html.fromHtml(
                    mineBean?.member_desc2,
                    null,
                    HtmlFontTagHandler(mDatabind.tvVipTryTimeTip.context)
                )
            mDatabind.tvVipTryTimeTip.visible()
        } else {
            mDatabind.tvVipTryTimeTip.gone()
        }

        mDatabind.btnMember.text = btnText
        mDatabind.btnMember.setTextColor(btnColor)
        //会员icon的显示
        val drawable = mDatabind.btnMember.resources.getDrawable(btnIconId)
        // `setCompoundDrawables` uses the drawable's own bounds, so they must be set to the
        // intrinsic size or the arrow icon would be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mDatabind.btnMember.setCompoundDrawables(null, null, drawable, null)


        // Builds the button background as a gradient from `btnTextBgColor` to `btnBgColor`. In the
        // member branch both are white, giving a solid fill.
        with(mDatabind.btnMember.shapeDrawableBuilder) {
            setSolidGradientColors(btnTextBgColor, btnBgColor)
            intoBackground()
        }
        //添加着色剂
        TextViewCompat.setCompoundDrawableTintList(
            mDatabind.btnMember,
            ColorStateList.valueOf(btnColor)
        )

    }

    /**
     * Set on the binding in `initData` so the member card can call `openVipCenter`.
     */
    inner class VipCenterClickHandler {
        fun openVipCenter() {
            if (mineBean == null) return
            // Elvis binds before `>`, so a null `real_is_member` becomes -1 and counts as non-VIP,
            // while a value such as 3 counts as VIP.
            val isVip = mineBean?.real_is_member ?: -1 > 0
            if (isVip) {
                //说明是vip
                if (TextUtils.isEmpty(mineBean?.vip_center_h5)) return
                // For VIPs, opens `vip_center_h5` with an `action_type` appended. The type comes
                // from `getMemberDialogActionType` when `real_is_member` is 3, and from the config
                // variant otherwise.
                WebViewActivityNew.startWithScene(
                    context,
                    mineBean?.vip_center_h5 + "&action_type=" + if (mineBean?.real_is_member == 3) VideoShowUtil.getMemberDialogActionType() else VideoShowUtil.getConfigMemberDialogActionType(),
                    "会员中心",
                    true,
                    false,
                    false,
                    PaySceneId.TYPE9.sceneId,
                    VideoShowUtil.getMemberDialogActionType()
                )
            } else {
                // Non-VIPs open the configured `open_vip_video_h5` page instead. As in the VIP
                // branch, an empty url makes the click a silent no-op.
                if (TextUtils.isEmpty(ShortPlayConfigHolder.instance.short_play_config.open_vip_video_h5)) return
                WebViewActivityNew.startWebView(
                    context,
                    ShortPlayConfigHolder.instance.short_play_config.open_vip_video_h5 + "&action_type=" + VideoShowUtil.getMemberDialogActionType(),
                    "会员中心",
                    true,
                    false,
                    false,
                    PaySceneId.TYPE5.sceneId,
                    VideoShowUtil.getMemberDialogActionType(),
                    true
                )
            }
        }
    }
}
