/*
 * Full-screen popup that shows withdrawal task progress as current over total, with a button that
 * plays a rewarded video. The counts given to the constructor are drawn once in onCreate, and
 * callers push later counts through updateProgress. When the current count reaches the total,
 * updateProgress shows a toast and closes the popup. Showing the popup and tapping the video
 * button are each tracked as analytics events.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.EventKeys
import com.garrilix.common.event.TaskRewardPosition
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import unnamed.Analytics
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.ToastUtil

class AddWithDrawNumDialog(
    context: FragmentActivity,
    private var currentNum: Int,
    private var totalNum: Int
) :
    FullScreenPopupView(context) {


    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onToVideoClick(view: View){
        Analytics.getInstance().trackEvent(EventKeys.pageKey, "drawouttask_popup_click")
        showRewardAd(TaskRewardPosition.WITHDRAW_VIDEO)
    }

    fun updateProgress(currentNum: Int,totalNum: Int){
        findViewById<TextView>(R.id.tvStartNum).text = currentNum.toString()
        findViewById<TextView>(R.id.tvEndNum).text = "/$totalNum"
        // Integer percentage, for example 3 of 10 gives 30; totalNum must not be zero, or the
        // integer division throws ArithmeticException.
        findViewById<ProgressBar>(R.id.progressBar).progress = currentNum*100/totalNum
        // Reaching or passing the total means the task is done, so the popup closes itself.
        if (currentNum >= totalNum) {
            ToastUtil.showToast("任务已完成，可以去提现啦")
            dismiss()
        }
    }

    /**
     * Gets the reward presenter for the host activity and shows an ad built with the given flag;
     * if the context is null, nothing happens.
     */
    private fun showRewardAd(flag: Int) {
        (context as Activity?)?.apply {
            val presenter = BestInterFullRewardAdPresenter[this]
            RewardAdRequest(this, 16000).let {
                it.setParams(flag, "", "")
                it.setListener(null)
                presenter.showAd(this, it.build(), RewardAdListener(it))
            }
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_with_draw_num
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Draws the constructor counts, which can already dismiss the popup if current is at least
        // total.
        updateProgress(currentNum,totalNum)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<ImageView>(R.id.ivToVideo).setOnClickListener { onToVideoClick(it) }
    }


    override fun onShow() {
        super.onShow()
        Analytics.getInstance().trackEvent(EventKeys.pageKey, "drawouttask_popup_show")
    }

}
