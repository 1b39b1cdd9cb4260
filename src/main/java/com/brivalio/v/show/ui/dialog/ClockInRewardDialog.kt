/*
 * Centered check-in reward popup that shows the given red paper amount as text. Closing only
 * dismisses it, while the reward button also sets the shared red paper LiveData to 0 before
 * dismissing.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.app.getRedPaperState
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

/**
 * 打卡弹框
 */
@SuppressLint("ViewConstructor")
class ClockInRewardDialog(context: Context,private val redPaperNum: String) :
    CenterPopupView(context) {



    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onGetRewardClick(view: View){
        // setValue must run on the main thread, which click listeners do; observers of this shared
        // state see the reset.
        getRedPaperState().redPaperLiveData.value = 0
        dismiss()
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_clock_in_reward

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRedPaperNum).text = redPaperNum
        findViewById<View>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<View>(R.id.tvToVideo).setOnClickListener { onGetRewardClick(it) }
    }
}
