/*
 * Binds the popup's data-binding layout to the given listener. The layout's rows call the
 * listener's five methods, and the dialog itself decides nothing.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBinding
import com.lxj.xpopup.core.CenterPopupView

/** The unlock choices for a drama episode; each row reports to the listener. */
@SuppressLint("ViewConstructor")
class NewDramaUnlockDialog(context: Context, private val listener: DramaUnlockListener) : CenterPopupView(context) {
    /**
     * Each method matches one row of the layout; the listener decides whether the popup is
     * dismissed.
     */
    interface DramaUnlockListener {
        fun onCloseClick()
        fun onWatchNowClick()
        fun onPassClick()
        fun onUnlockNowClick()
        fun onActivateMembershipClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_drama_unlock

    override fun onCreate() {
        super.onCreate()
        // When the inflated view has no binding, bind returns null and the listener is never set,
        // so the rows do nothing.
        DataBindingUtil.bind<DialogNewDramaUnlockBinding>(popupImplView)?.setListener(listener)
    }
}
