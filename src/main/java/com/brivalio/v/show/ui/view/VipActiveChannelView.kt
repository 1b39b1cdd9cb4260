/*
 * Shows a membership offer panel with two layouts, a regular offer and a flash-sale offer with a
 * countdown, and turns its clicks into listener callbacks. Prices first come from the cached
 * short-play config at construction and are then reloaded from the network on each lifecycle
 * resume, both paths going through updatePrices. setViewType picks the layout and starts or stops
 * the shared Timer. refreshStyle reads the stored type, so it should be called after setViewType
 * for the close icons to match the visible layout.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ViewVipActiveChannelBinding
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Timer
import java.util.TimerTask
import unnamed.DimenUtil
import unnamed.ShortPlayConfigHolder
import unnamed.TimeUtil
import unnamed.UiExecutor

class VipActiveChannelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    var contentView: View
    lateinit var dataBinding: ViewVipActiveChannelBinding
    
    /**
     * 0 selects the regular layout and 1 the flash-sale layout; setViewType stores any other value
     * but changes no visibility.
     */
    var type = 0
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Target end time of the countdown in epoch milliseconds; startCountdown sets it again before
     * each run.
     */
    var nextDayTime : Long? = null
    

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_vip_active_channel, this, false)
        addView(contentView)
        dataBinding = DataBindingUtil.bind(contentView)!!
        dataBinding.btnMiaosha.setOnClickListener(this)
        dataBinding.btnVipActive.setOnClickListener(this)
        dataBinding.ivNormalClose.setOnClickListener(this)
        dataBinding.ivMiaoshaClose.setOnClickListener(this)
        dataBinding.layoutNormalVip.setOnClickListener(this)
        dataBinding.layoutMiaoshaVip.setOnClickListener(this)
        val normalPrice = ShortPlayConfigHolder.short_play_config.vip_min_price
        val miaoshaPrice = ShortPlayConfigHolder.short_play_config.miao_sha_price
        VideoShowUtil.refreshConfig()
        // The ratio is read after refreshConfig, while both prices are read before it.
        val ratio = ShortPlayConfigHolder.short_play_config.member_discount_ratio
        updatePrices(normalPrice, miaoshaPrice, ratio)
        nextDayTime = TimeUtil.nextDayMillis()
        
    }

    /**
     * Each offer has two click targets, its button and its whole layout, and both send the same
     * callback; either close icon sends onClose.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_vip_active, R.id.layout_normal_vip -> {
                onVipActiveListener?.onNormalClick()
            }
            R.id.btn_miaosha, R.id.layout_miaosha_vip -> {
                onVipActiveListener?.onMiaoshaClick()
            }
            R.id.iv_normal_close, R.id.iv_miaosha_close -> {
                onCloseListener?.onClose()
            }
        }
    }

    fun setViewType(type: Int) {
        this.type = type
        when (this.type) {
            0 -> {
                dataBinding.layoutNormalVip.visible()
                dataBinding.layoutMiaoshaVip.gone()
                // Stopping here keeps the countdown from running while the flash-sale layout is
                // hidden.
                stopTimer()
            }

            1 -> {
                dataBinding.layoutNormalVip.gone()
                dataBinding.layoutMiaoshaVip.visible()
                startCountdown()
            }
        }
    }
    /**
     * Prices are fetched again on every resume. When the owner is destroyed the countdown stops and
     * the observer removes itself.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                requestInfo()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                stopTimer()
                // Removing the observer here keeps the owner from holding this anonymous observer,
                // and through it this view, after destruction.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    // Reloads the prices from the server; skipped while the view is gone.
    fun requestInfo() {
        if (visibility == View.GONE) return
        NetworkRepository().request(RequestManagerFailKT<GetMinPriceBean>(
            {
                // A null response gives empty strings, which clear the prices in the button text
                // and hide the discount label.
                val normalPrice = it?.min_price ?: ""
                val miaoshaPrice = it?.miao_sha_price ?: ""
                VideoShowUtil.refreshConfig()
                val ratio = it?.member_discount_ratio ?: ""
                updatePrices(normalPrice,miaoshaPrice,ratio)
                // The failure callback is empty, so on a failed request the previously shown
                // prices stay unchanged.
                dataBinding.tvMinPrice.text = it?.price_unit_text
            }, {
            })
        )
    }

    fun refreshStyle(vip: Boolean) {
        if (vip) {
            // A vip of true selects the plain backgrounds with both close icons hidden, and false
            // selects the honour backgrounds with a close icon shown.
            applyNormalStyle(type)
        } else {
            applyHonourStyle(type)
        }
    }

    private fun applyHonourStyle(type: Int) {
        dataBinding.layoutMiaoshaVip.setBackgroundResource(R.drawable.bg_vip_channel_miaosha_honour)
        dataBinding.layoutNormalVip.setBackgroundResource(R.drawable.bg_vip_channel_honour)
        (dataBinding.layoutMiaoshaDiscountRatio.layoutParams as ConstraintLayout.LayoutParams).rightMargin = DimenUtil.dp2px(63)

        when (type) {
            0 -> {
                dataBinding.ivMiaoshaClose.gone()
                dataBinding.ivNormalClose.visible()
            }

            1 -> {
                dataBinding.ivMiaoshaClose.visible()
                dataBinding.ivNormalClose.gone()
            }
        }
    }

    private fun applyNormalStyle(type: Int) {
        dataBinding.layoutMiaoshaVip.setBackgroundResource(R.drawable.bg_vip_channel_miaosha)
        dataBinding.layoutNormalVip.setBackgroundResource(R.drawable.bg_vip_channel)
        (dataBinding.layoutMiaoshaDiscountRatio.layoutParams as ConstraintLayout.LayoutParams).rightMargin = 0
        dataBinding.ivNormalClose.gone()
        dataBinding.ivMiaoshaClose.gone()
    }

    fun updatePrices(priceNormal:String,priceMiaosha: String, ratio: String) {
        dataBinding.btnVipActive.text = "${priceNormal}元开通"
        // The view is looked up again on every call instead of going through dataBinding.
        findViewById<AppendViewAfterTextView>(R.id.afterTextView)
            .setText(
                SpanUtils().append("全部短剧免广告\n低至")
                    .append(priceMiaosha)
                    .append("元")
                    .create()
            )
        // An empty ratio hides the discount label; a ratio of "30" shows the text with "30%"
        // appended.
        if (ratio.isNotEmpty()) {
            dataBinding.tvMiaoshaDiscountRatio.text = "直降$ratio%"
            dataBinding.tvMiaoshaDiscountRatio.visible()
        } else {
            dataBinding.tvMiaoshaDiscountRatio.gone()
        }
    }

    // Counts down to the next day once per second and notifies the listener when it ends.
    fun startCountdown() {
        // Cancelling any earlier timer first ensures that only one task ever writes to tvTime.
        stopTimer()
        timer = Timer()
        nextDayTime = TimeUtil.nextDayMillis()
        val task = object : TimerTask() {
            // Runs on the Timer's background thread, so every view update and listener call is
            // posted through UiExecutor.
            override fun run() {
                    val currentTime = System.currentTimeMillis()
                var remainingTime = nextDayTime!! - currentTime

                // Clamping keeps the display at 00:00:00 instead of showing negative fields once
                // the target time has passed.
                if (remainingTime < 0) {
                    remainingTime = 0
                }

                // For example, 3,725,000 ms left gives 1 hour, 2 minutes and 5 seconds, displayed
                // as 01, 02 and 05.
                val hours = remainingTime / (60 * 60 * 1000)
                val minutes = (remainingTime % (60 * 60 * 1000)) / (60 * 1000)
                val seconds = (remainingTime % (60 * 1000)) / 1000

                UiExecutor.execute{
                    val strHr = String.format("%02d", hours)
                    val strMin = String.format("%02d", minutes)
                    val strSec = String.format("%02d", seconds)
                    dataBinding.tvTime.text = "${strHr}时${strMin}分${strSec}秒后结束"
                }

                if (remainingTime <= 0) {
                    // Cancelling from inside the running task ends the schedule, so
                    // onCountdownFinished fires once per startCountdown.
                    stopTimer()
                    UiExecutor.execute{
                        onVipActiveListener?.onCountdownFinished()
                    }
                }
            }
        }
        timerTask = task
        // A delay of 0 fills in the time at once, with no one-second blank, and a 1000 ms period
        // refreshes it each second.
        timer?.schedule(task, 0, 1000)
    }

    /**
     * Can be called repeatedly or with no timer running, because both fields are null-checked and
     * then cleared.
     */
    fun stopTimer() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }
    
    var onCloseListener : OnCloseListener? = null
    interface OnCloseListener{
        fun onClose()
    }
    var onVipActiveListener: OnVipActiveListener? = null
    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface OnVipActiveListener {
        fun onNormalClick() {}
        fun onMiaoshaClick() {}
        fun onCountdownFinished() {}
    }
}
