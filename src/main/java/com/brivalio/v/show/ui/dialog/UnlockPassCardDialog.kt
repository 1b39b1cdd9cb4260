/*
 * Shows three unlock options and reports the chosen one to the callback as 1, 2 or 3.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/** Lets the user pick how to unlock: 1 watch an ad, 2 use a pass card, 3 recharge membership. */
@SuppressLint("ViewConstructor")
class UnlockPassCardDialog(activity: Activity, private val callback: (Int) -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_unlock_pass_card

    override fun onCreate() {
        super.onCreate()
        // Each view id is paired with its type code, so adding an option means adding a pair here.
        listOf(R.id.tv_unlock_ad to 1, R.id.tv_unlock_pass to 2, R.id.tv_unlock_vip to 3).forEach { (id, type) ->
            findViewById<View>(id).setOnClickListener {
                // The popup is dismissed before the callback runs, whichever option is picked.
                dismiss()
                callback(type)
            }
        }
    }
}
