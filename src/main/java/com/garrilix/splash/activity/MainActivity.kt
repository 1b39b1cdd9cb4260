/*
 * Hosts the main screen, a ViewPager2 of tab fragments driven by a bottom navigation bar. The
 * bar's items are built at runtime from the tab list in ShortPlayConfigHolder's config, or from a
 * JSON copy of it saved in the instance-state Bundle. initView restores saved flags, registers
 * with EventBus, builds the tabs and then calls initData, which requests version info and
 * registers a broadcast receiver; onDestroy undoes both registrations. Shared eventViewModel
 * events switch tabs and set a badge, while EventBus events bring up a gold dialog, a delayed
 * sign-remind dialog, an app exit or a config refresh. Back presses either show an exit dialog or
 * need a second press within 2000 ms.
 */
package com.garrilix.splash.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garrilix.common.app.ActivityStack
import com.garrilix.common.app.EventKeys
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.common.event.ExitAppEvent
import com.garrilix.common.event.ExitAppRedEvent
import com.garrilix.common.event.UpdateSecretEvent
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.bindItemIds
import com.garrilix.splash.R
import com.garrilix.splash.databinding.ActivityMainBinding
import com.garrilix.splash.ext.bindFragments
import com.garrilix.splash.viewmodel.MainViewModel
import com.lxj.xpopup.XPopup
import com.brivalio.v.notify.BaseClickReceiver
import com.brivalio.v.notify.NotificationManager
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.dialog.SignRemindDialogFragment
import com.brivalio.v.show.ui.util.UpdateDialogHelper
import com.brivalio.v.utils.VideoShowUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import unnamed.Action
import unnamed.ActivityCallback
import unnamed.AppVersion
import unnamed.BestAdSuccessEvent
import unnamed.DateUtil
import unnamed.DensityUtil
import unnamed.GoldCallback
import unnamed.GoldRequest
import unnamed.Logger
import unnamed.NotifySettingUtil
import unnamed.PermissionRequest
import unnamed.PermissionUtil
import unnamed.ReloadManager
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs
import unnamed.StatusBarUtil
import unnamed.TabParser
import unnamed.TaskScheduler
import unnamed.ToastUtil
import unnamed.UpdatePolicy

@Route(path = "/library_mvvm/MainActivity")
class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>(), NavigationBarView.OnItemSelectedListener, ActivityCallback {

    /**
     * Created on first use and then reused, so repeated triggers show the same dialog instance
     * instead of stacking new ones.
     */
    private var signRemindDialog: SignRemindDialogFragment? = null
    /**
     * Menu order of the selected item, which equals its index in tabDataList because initView adds
     * each item with order = index; it is saved in onSaveInstanceState.
     */
    private var tabCheckedPosition = 0
    /**
     * Last badge TextView left visible; updateBadge hides it before inflating a new one.
     */
    private var badgeView: TextView?=null
    private val tag = MainActivity::class.java.simpleName
    private var showGoldDialog: ShowGoldDialogFragment? = null
    private var goldRequest: GoldRequest?=null
    /**
     * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var lastBackPressTime = 0L
    private var tabManager: ShortPlayConfigHolder?=null
    private val clickReceiver: BaseClickReceiver by lazy { BaseClickReceiver() }
    /**
     * Mirrors is_show_qhb_tab in the config; it starts true, so restoring true leaves the config
     * untouched.
     */
    private var showRedEnvelopeTab = true

    /**
     * Parsed tabs in display order; it stays empty until initView fills it, which is why the
     * observers below check indexes against its size.
     */
    private var tabDataList : List<TabData> = emptyList()


    override fun createObserver() {
        // The event carries a tab index; out-of-range values are ignored. Setting selectedItemId
        // goes through onNavigationItemSelected, which moves the pager.
        eventViewModel.switchTabEvent.observeInActivity(this) {
            if (it < tabDataList.size) {
                val tab = tabDataList[it]
                mDatabind.bottomNavigation.selectedItemId = tab.id
            }
        }
        eventViewModel.badgeCountEvent.observeInActivity(this) {
            if (!isDestroy()) {
                // The badge belongs to the first tab whose type is 22; if no tab has that type,
                // the count is dropped.
                var tabPosition = -1
                for (i in tabDataList.indices) {
                    val tab = tabDataList[i]
                    if (tab.type == 22) {
                        tabPosition = i
                        break
                    }
                }
                if (tabPosition != -1) {
                    updateBadge(tabPosition, it)
                }
            }
        }
        mViewModel.getUpdateInfo().observe(this, Observer {
            if (it != null) {
                // Any difference from the installed version code shows the dialog, whether the
                // server value is higher or lower.
                if (it.version != AppVersion.versionCode()&&!isDestroy()) {
                    UpdateDialogHelper().showUpdateDialog(this,it)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 从保存的 Bundle 中恢复状态（如果有）
        savedInstanceState?.let {
            // setShowRedEnvelopeTab writes the config only when the restored value differs from
            // the current one.
            setShowRedEnvelopeTab(it.getBoolean(KEY_IS_SHOW_RED_ENVELOPE_ENTRY, true))
            tabCheckedPosition = it.getInt(KEY_TAB_CHECKED_POSITION, 0)
        }

        // EventBus throws if the same subscriber registers twice, so the check keeps this call
        // harmless if it repeats.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tabManager = ShortPlayConfigHolder(this)
        mDatabind.setViewModel(mViewModel)
        // Uses the live config list first; the Bundle copy is parsed only when the config list is
        // null or empty and saved state exists.
        val tabBeans = restoreTabList(savedInstanceState) ?: emptyList()
        tabDataList = TabParser.parse(tabBeans)

        // 只有当有有效数据时，才绑定 UI
        if (tabDataList.isNotEmpty()) {
            // 绑定 ViewPager2（跳过没有内容的 Tab）
            val fragments = tabDataList.mapNotNull { it.content }
            // Tabs without content add no page, so page positions can fall behind tabDataList
            // indexes; onNavigationItemSelected checks the order against the adapter size for this
            // reason.
            mDatabind.viewPager.bindFragments(this, fragments)

            // 绑定底部导航栏
            val mBottomNav = mDatabind.bottomNavigation
            // A null tint list leaves the item icons in their own colours instead of tinting them.
            mBottomNav.itemIconTintList = null

            // 按顺序添加菜单项，order 即 Tab 的位置
            tabDataList.forEachIndexed { index, item ->
                mBottomNav.menu.add(0, item.id, index, item.title)
            }

            mBottomNav.setBackgroundColor(Color.parseColor("#ffffff"))

            mBottomNav.setOnItemSelectedListener(this@MainActivity)

            // 按菜单 ID 处理底部导航项
            mBottomNav.bindItemIds(tabDataList.map { it.id })
        }
        // The bar's first child is cast to its menu view. Without tabs it has no children and the
        // loop does nothing; an item whose id is navigation_zun gets an extra inflated layout
        // added on top of it.
        val menuView = mDatabind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val navigationChildCount = menuView.childCount
        if (navigationChildCount > 0) {
            for (index in 0 until navigationChildCount) {
                val childView = menuView.getChildAt(index)
                if (childView.id == R.id.navigation_zun && childView is FrameLayout) {
                    val view = LayoutInflater.from(this)
                        .inflate(com.brivalio.v.show.R.layout.item_tab_zunxiang, childView, false)
                    childView.addView(view)
                }
                Log.d(tag, "initView() called width:"+ childView.width +",height:"+ childView.height)
            }
        }
        StatusBarUtil.apply(this)
        // Clears the flag that onResume reads, so a value left from an earlier run does not jump
        // to that tab on the first resume.
        SplashPrefs.putBoolean("去刷视频赚收益",false)
        initData()
    }

    private fun initData() {
        val versionCode = AppVersion.versionCode().toString()
        // The version code is sent as a string; the answer comes back through getUpdateInfo, which
        // createObserver watches.
        mViewModel.requestNewVersion(versionCode)
        registerReceivers()
    }

    private fun registerReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("notification_close_click")
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        // Paired with unregisterReceiver in onDestroy; the receiver handles the notification close
        // action and screen-off. From Android 13 a receiver states whether other apps may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(clickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(clickReceiver, intentFilter)
        }
        // Shown after the receiver is registered, so its close action can already be received.
        NotificationManager.showNotification(this)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "RestrictedApi")
    private fun updateBadge(index: Int, num: Int) {
        // Any failure is caught and printed, so a bad badge never crashes the screen. For example,
        // an index beyond the item count makes getChildAt return null, and the non-null cast
        // throws.
        try {
            // 隐藏旧的角标
            badgeView?.visibility = View.GONE

            val barView = mDatabind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView

            // index 是 tabDataList 中的位置，对应 barView 的子 View 索引
            val tabView = barView.getChildAt(index) as BottomNavigationItemView

            // A new badge view is inflated and appended on every call, with margins that lift it
            // 32 dp and move it 8 dp to the right inside the tab. A count of 3 shows "3"; a count
            // of 0 or below hides the new view.
            val badge = LayoutInflater.from(this).inflate(R.layout.layout_badge_view, barView, false)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            lp.bottomMargin = DensityUtil.dp(this, 32f)
            lp.leftMargin = DensityUtil.dp(this, 8f)
            tabView.addView(badge, lp)

            val tvBadge = badge.findViewById<TextView>(R.id.tv_badge)
            tvBadge.text = num.toString()

            if (num <= 0) {
                tvBadge.visibility = View.GONE
            } else {
                badgeView = tvBadge
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setShowRedEnvelopeTab(show: Boolean) {
        // The config is written only when the value actually changes.
        if (this.showRedEnvelopeTab != show) {
            ShortPlayConfigHolder.shortPlayConfig.is_show_qhb_tab = if (show) 1 else 0
            this.showRedEnvelopeTab = show
        }
    }

    private fun requestGold() {
        // The request object is built once and reused. On success it stores today's date under
        // KEY_EXIT_RED and shows the gold, cut to an int (12.7 becomes 12, null becomes 0). Errors
        // are shown as a toast.
        if (null == goldRequest) {
            goldRequest = GoldRequest(object : GoldCallback<GoldBean?> {
                override fun onSuccess(t: GoldBean?, pos: Int) {
                    val currentDate = DateUtil.getCurrentDate()
                    SplashPrefs.put("KEY_EXIT_RED", currentDate)
                    showGoldDialog((t?.gold?:0f).toInt())
                }

                override fun onError(errMsg: String, pos: Int) {
                    ToastUtil.showShort(errMsg)
                }
            })
        }
        // Each call sends a new request for the uid that ReloadManager returns.
        goldRequest?.request(ReloadManager.getInstance().readUid())
    }

    //首页弹窗红包
    private fun showGoldDialog(gold: Int) {
        if (this.isDestroy()) {
            return
        }
        // The dialog is created on the first call. Later calls show it again only when it is not
        // showing, so a second event while it is visible does nothing more; the state listener is
        // set on every call.
        if (UpdatePolicy.isGoldDialogEnabled()) {
            if(showGoldDialog == null){
                showGoldDialog = ShowGoldDialogFragment.newInstance()

                showGoldDialog?.setData(""+gold, 0, true, "首页界面弹窗")
                showGoldDialog?.show(this@MainActivity.supportFragmentManager, tag)
            }
            else if(showGoldDialog?.isShowing() != true){
                showGoldDialog?.setData(""+gold, 0, true, "首页界面弹窗")
                showGoldDialog?.show(this@MainActivity.supportFragmentManager, tag)
            }
            showGoldDialog?.setStateListener{
                onGoldDialogResult(it)
            }
        }
    }

    private fun onGoldDialogResult(state: Int) {

    }

    /**
     * 显示签到提醒弹窗
     */
    private fun showSignRemindDialog() {
        // Uses the same show-once pattern as the gold dialog, gated by its own policy switch.
        if (UpdatePolicy.isSignRemindEnabled()) {
            if(signRemindDialog == null){
                signRemindDialog = SignRemindDialogFragment.newInstance()
                signRemindDialog?.show(supportFragmentManager, tag)
            } else if (signRemindDialog?.isShowing() == false) {
                signRemindDialog?.show(supportFragmentManager, tag)
            }
        }
    }


    /**
     * Bundle keys shared by onSaveInstanceState, initView and restoreTabList.
     */
    companion object {
        // 是否显示红包入口
        private const val KEY_IS_SHOW_RED_ENVELOPE_ENTRY = "is_show_red_envelope_entry"

        // 选中的 Tab 位置
        private const val KEY_TAB_CHECKED_POSITION = "tab_checked_position_for_flow"

        // 存储 底部导航栏 的列表
        private const val KEY_TAB_LIST_INFO = "bottom_tab_list_info"
    }

    override fun layoutId() = R.layout.activity_main

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_SHOW_RED_ENVELOPE_ENTRY, showRedEnvelopeTab)
        outState.putInt(KEY_TAB_CHECKED_POSITION, tabCheckedPosition)
        // The tab list is saved as JSON so that restoreTabList can rebuild it with Gson when the
        // config list is empty.
        outState.putString(KEY_TAB_LIST_INFO, GsonBuilder().create().toJson(ShortPlayConfigHolder.shortPlayConfig.tab_list))
    }

    override fun onBackPressed() {
        // Types 1 and 2 show an exit dialog and never close the app here. Any other value needs
        // two presses: presses at 0 and 1500 ms exit, while presses 2500 ms apart only show the
        // toast again.
        when(ConfigGet.getExitDialogType()){
            1->{
                XPopup.Builder(this).asCustom(RecommendForYouDialog(this)).show()
            }
            2->{
                XPopup.Builder(this).asCustom(MkggDialog(this, null, null, MkggDialog.ModuleType.EXITAPP)).show()
            }
            else->{
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtil.showShort(R.string.main_finish)
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    // Finishes every tracked activity and runs the exit routine before this
                    // activity finishes itself.
                    ActivityStack.getInstance().finishAll(this)
                    ActivityStack.getInstance().exitApp(this)
                    finish()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBestAdSuccessEvent(event: BestAdSuccessEvent) {
        // The ad check runs against whichever activity is on top, which may not be this one; the
        // day is then marked for that unlock key.
        ActivityStack.getInstance().currentActivity()?.let { activity ->
            VideoShowUtil.checkShowInterFullAdByAdNum(activity)
        }
        TodayDataSaveUtil.instance.markToday("KEY_TODAY_UNLOCK_AD_SIZE")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSecretEvent(event: UpdateSecretEvent?) {
        if (!this.isDestroy()) {
            // The refresh is skipped once the activity is destroyed.
            tabManager?.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pairs with the registration in registerReceivers, which runs from initView.
        unregisterReceiver(clickReceiver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitAppEvent(event: ExitAppEvent?) {
        // Events that arrive while the activity is finishing or destroyed are ignored.
        if(!isFinishing && !isDestroyed) {
            if (null == event) {
                return
            }
            // An exit event finishes every activity. Otherwise the sign-remind dialog is posted
            // 300 ms later, and the check is repeated because the activity may be destroyed by
            // then.
            if (event.isExit()) {
                ActivityStack.getInstance().finishAll(this)
                Logger.log(tag, "ExitAppEvent")
            } else
                // 延迟显示签到提醒弹窗
                TaskScheduler.postDelayed(object : Runnable {
                    override fun run() {
                        if (!isDestroy()) showSignRemindDialog()
                    }
                }, 300L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitAppRedEvent(event: ExitAppRedEvent?) {
        if (null == event) {
            return
        }
        // Null events are ignored; each event sends a new gold request.
        requestGold()
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // 1. 更新选中的 Tab 位置
        tabCheckedPosition = item.order

        // 2. 更新 ViewPager，并添加边界检查
        val adapterSize = mDatabind.viewPager.adapter?.itemCount ?: 0

        // Checked against the adapter, not the tab count. With 5 tabs where one has no content,
        // the adapter holds 4 pages, so order 4 returns false and the bar keeps its previous
        // selection.
        if (tabCheckedPosition in 0 until adapterSize) {
            // 正常切换视图
            EventKeys.setInBackground(false)
            mDatabind.viewPager.setCurrentItem(tabCheckedPosition, false)
            if (item.getItemId() == R.id.navigation_main|| item.getItemId() == R.id.navigation_shuaju) {
                mDatabind.bottomNavigation.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                mDatabind.bottomNavigation.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            // Posts 1 on every selection of this tab, including repeated ones.
            if (item.getItemId() == R.id.navigation_fifth) {
                eventViewModel.fifthTabClickEvent.value = 1
            }
            return true
        } else {
            // 索引越界，忽略这次点击
            return false
        }
    }

    @SuppressLint("CheckResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The same request code is passed back to PermissionRequest. When granted, a check runs on
        // the io thread: if notification permission is still missing it asks again and emits true;
        // otherwise it emits false and the main thread opens notification settings. When denied,
        // it clears the flag and opens settings directly.
        if (requestCode == 39321) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Observable.create<Boolean> {
                    if (!PermissionUtil.hasNotificationPermission(this)) {
                        PermissionRequest().request(39321, this, true)
                        it.onNext(true)
                    } else {
                        it.onNext(false)
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (!it) {
                            NotifySettingUtil.openNotificationSettings(this)
                        }
                    }

            } else {
                SplashPrefs.putBoolean("添加提醒", false)
                NotifySettingUtil.openNotificationSettings(this)
            }
        }
    }


    @SuppressLint("ResourceType")
    override fun onResume() {
        super.onResume()
        EventKeys.setInBackground(false)
        // The flag is cleared as soon as it is read, so the jump happens only once. If the tab is
        // missing, the pager falls back to page 0, and selectedItemId is set so the bar matches.
        val openShuajuTab = SplashPrefs.getBoolean("去刷视频赚收益",false)
        if(openShuajuTab){
            val indexOfShuaju = tabDataList.indexOfFirst{ it.id == R.id.navigation_shuaju }
            SplashPrefs.putBoolean("去刷视频赚收益",false)
            val targetPos = if (indexOfShuaju >= 0) indexOfShuaju else 0
            mDatabind.viewPager.setCurrentItem(targetPos, false)
            mDatabind.bottomNavigation.selectedItemId = R.id.navigation_shuaju
            mDatabind.bottomNavigation.setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    // -----------------------
    // ActivityCallback 接口实现
    // -----------------------

    override fun onCallback(what: Int, url: String?) {}

    override fun onTypeChanged(type: String?) {}




    /**
     * 读取底部 Tab 列表 (TabBean 列表)：配置为空时从保存的 Bundle 中解析。
     */
    private fun restoreTabList(savedInstanceState: Bundle?): List<TabBean>? {
        // With no saved state this returns the config value as it is, possibly null; initView
        // treats null as an empty list.
        var tabBeans = ShortPlayConfigHolder.shortPlayConfig.tab_list

        // 仅当配置为空且有保存的状态时才解析保存的 Bundle
        if ((tabBeans == null || tabBeans.isEmpty()) && savedInstanceState != null) {
            val json = savedInstanceState.getString(KEY_TAB_LIST_INFO, "")
            val listType = object : TypeToken<List<TabBean>>() {}.type
            tabBeans = GsonBuilder().create().fromJson(json, listType)
            return tabBeans
        }
        return tabBeans
    }
}
