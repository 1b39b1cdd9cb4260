/*
 * Shows progress toward a pass card. Its own view model loads the task, and the label is rewritten
 * each time the task data arrives. The button calls a callback that runs with the dialog as its
 * receiver.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.viewmodel.ZjyjlBottomDialogViewModel
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ToastUtil

/** The pass-card task: how many videos are watched against those needed; the button hands on to the caller. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class ZjyjlGetPassCardDialog(activity: Activity, private val callback: ZjyjlGetPassCardDialog.() -> Unit) :
    CenterPopupView(activity) {
    /**
     * Each dialog creates its own view model, so the task is loaded afresh every time the dialog
     * opens.
     */
    private val vm = ZjyjlBottomDialogViewModel()

    override fun getImplLayoutId(): Int = R.layout.dialog_zjyjl_get_pass_card

    override fun onCreate() {
        super.onCreate()
        val progress = findViewById<TextView>(R.id.tv_progress)
        vm.passRenWuBean.observe(this) {
            // With need 5 and watched 2, the label reads "再看3集即可获得通关卡（2/5）".
            progress.text = if (it.done) "恭喜获得通关卡" else "再看${it.need - it.watched}集即可获得通关卡（${it.watched}/${it.need}）"
        }
        vm.errorMessage.observe(this) { ToastUtil.show(it) }
        // The button does not dismiss the popup; the callback has to do that.
        findViewById<View>(R.id.btn_get).setOnClickListener { callback() }
        // The request is sent after both observers are attached, so neither the result nor an
        // error is missed.
        vm.requestPassRenWu()
    }
}
