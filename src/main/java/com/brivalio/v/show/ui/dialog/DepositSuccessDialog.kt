/*
 * Centered deposit success popup with a close button and a reward button; the reward button also
 * sets the shared red paper LiveData to 0 before dismissing, so observers of that state see the
 * reset.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garrilix.common.app.getRedPaperState
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

/**
 * 存入 成功弹框
 */
@SuppressLint("ViewConstructor")
class DepositSuccessDialog(context: Context) :
    CenterPopupView(context) {



    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onGetRewardClick(view: View){
        getRedPaperState().redPaperLiveData.value = 0
        dismiss()
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_deposit_success

    override fun onCreate() {
        super.onCreate()
        // Both ids must exist in the inflated layout, or the platform-typed lookup yields null and
        // this call throws.
        findViewById<View>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<View>(R.id.tvToVideo).setOnClickListener { onGetRewardClick(it) }
    }
}
