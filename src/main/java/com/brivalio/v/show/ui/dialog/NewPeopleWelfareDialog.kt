/*
 * Shows a full-screen new-user reward popup with a looping ViewPager2 of drama items, a claim
 * button and an optional auto-claim countdown. onCreate binds the views, builds the adapter,
 * observes the view model's list and then starts loading. onShow starts the timers and sets a flag
 * in SplashPrefs. The callback receives 0 when the adapter reports a close, 1 on a claim by click
 * or timer, and 2 after the popup is shown.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.NewPeopleWelfareDialogAdapter
import com.brivalio.v.show.ui.view.ScalePageTransformer2
import com.brivalio.v.show.viewmodel.NewPeopleWelfareViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SplashPrefs

class NewPeopleWelfareDialog(
    context: Context,
    var closeDuration: Int,
    var takeDuration: Int,
    var callback: NewPeopleWelfareDialog.(Int) -> Unit
) : FullScreenPopupView(context), View.OnClickListener {

    /**
     * takeDuration is in seconds, so 5 gives 5000 ms; this is computed once at construction, so
     * later changes to takeDuration do not change it.
     */
    val countDownDuration = takeDuration * 1000L
    lateinit var viewpager: ViewPager2
    lateinit var btnLqfl: Button
    lateinit var tvAutoGet: TextView
    var countDownTimer: CountDownTimer? = null
    var countCloseShowDownTimer: CountDownTimer? = null

    lateinit var adapter: NewPeopleWelfareDialogAdapter

    override fun getImplLayoutId(): Int = R.layout.dialog_new_people_welfare

    val viewModel by lazy { NewPeopleWelfareViewModel() }

    /**
     * The auto-claim timer is cancelled first so a manual claim is not followed by a second claim
     * when that timer finishes.
     */
    fun claimReward() {
        // 停止自动领取定时器
        cancelAutoClaimTimer()
        tvAutoGet.gone()
        // 回调领取事件
        callback.invoke(this@NewPeopleWelfareDialog, 1)
    }

    fun cancelCloseCountdown() {
        countCloseShowDownTimer?.cancel()
        countCloseShowDownTimer = null
    }

    fun startCloseCountdown() {
        cancelCloseCountdown()
        // 启动倒计时
        countCloseShowDownTimer = object : CountDownTimer((closeDuration * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // When the close delay ends, the adapter is marked claimable and rebound. The pager
            // then jumps back one full list length without animation, which lands on the same item
            // index modulo the list size.
            override fun onFinish() {
                adapter.canClaim = true
                adapter.notifyDataSetChanged()
                val curPos = viewpager.currentItem
                viewpager.setCurrentItem(
                    curPos - adapter.data.size,
                    false
                )
            }
        }.also { it.start() }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_ljlq) {
            claimReward()
        }
    }

    fun cancelAutoClaimTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startAutoClaimTimer() {
        cancelAutoClaimTimer()
        // 显示自动领取提示
        tvAutoGet.visible()
        countDownTimer = object : CountDownTimer(countDownDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The 20 ms offset keeps a tick landing exactly on a whole second from showing one
                // extra second: at 5000 ms left, (4980)/1000+1 gives 5S, not 6S.
                tvAutoGet.text = "${(millisUntilFinished - 20) / 1000 + 1}S后自动领取"
            }

            override fun onFinish() {
                tvAutoGet.gone()
                // 自动领取
                claimReward()
            }
        }.also { it.start() }

    }

    override fun onShow() {
        super.onShow()
        // A non-positive takeDuration hides the label and no auto claim runs; a non-positive
        // closeDuration starts no close delay.
        if (takeDuration <= 0) tvAutoGet.gone() else startAutoClaimTimer()
        if (closeDuration > 0) startCloseCountdown()
        SplashPrefs.putBoolean("KEY_NEW_USER_RED", true)
    }

    /**
     * Both timers are cancelled so neither fires into a dismissed popup.
     */
    override fun dismiss() {
        super.dismiss()
        cancelAutoClaimTimer()
        cancelCloseCountdown()
    }

    fun setupViewPager() {
        adapter = NewPeopleWelfareDialogAdapter(context).apply {
            isHideClose = closeDuration <= 0
            // This sets the dialog's label, not an adapter field, so it relies on tvAutoGet
            // already being bound in onCreate.
            tvAutoGet.visibility = if (takeDuration > 0) View.VISIBLE else View.GONE

            setOnActionListener(object : NewPeopleWelfareDialogAdapter.OnActionListener {
                override fun onEvent(any: Any) {
                }

                override fun onClose() {
                    callback.invoke(this@NewPeopleWelfareDialog, 0)
                }

            })
        }
        viewpager.setOffscreenPageLimit(2)
        viewpager.setAdapter(adapter)
        viewpager.setPageTransformer(ScalePageTransformer2(context))
    }

    override fun onCreate() {
        super.onCreate()
        viewpager = findViewById(R.id.vp_drama)
        btnLqfl = findViewById(R.id.btn_ljlq)
        tvAutoGet = findViewById(R.id.tv_auto_get)
        // 设置点击事件
        btnLqfl.setOnClickListener(this)
        tvAutoGet.setOnClickListener(this)

        // The adapter must exist before observeData, because the observer uses it.
        setupViewPager()

        observeData()

        viewModel.loadData()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        callback.invoke(this@NewPeopleWelfareDialog, 2)
    }


    fun observeData() {
        viewModel.dramaList.observe(this) {
            val list = it?.data_list ?: arrayListOf()
            // The early return also keeps the modulus below from dividing by zero.
            if (list.isEmpty()) return@observe
            adapter.setData(list)
            // 从中间位置开始，便于左右循环滑动
            val remainder = Integer.MAX_VALUE / 2 % list.size
            viewpager.setCurrentItem(Integer.MAX_VALUE / 2 - remainder, false)
            adapter.notifyDataSetChanged()
        }
    }
}
