/*
 * Exit confirmation whose show override builds and shows a separate XPopup confirm popup with the
 * given title and custom layout, and returns that popup; confirming dismisses this instance and
 * then runs confirmCallback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import unnamed.Action

/**
 * 退出挽留确认弹框
 */
@SuppressLint("ViewConstructor")
class ExitToRetainDialog(context: FragmentActivity,private val title:String,private val confirmCallback: Action<Unit>) :
    CenterPopupView(context) {

    private fun onConfirmClick(){
        dismiss()
        confirmCallback.invoke()
    }


    override fun show(): BasePopupView {
        return XPopup.Builder(context).asConfirm(title,"","","", { onConfirmClick()},null,false,R.layout.dialog_exit_to_retain).apply {
            show()
        }
    }
}
