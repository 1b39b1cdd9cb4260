/*
 * Shows the amount of a guess-song red packet and reports which button closed the dialog. The
 * packet info must come in through the three-argument show, and the callback through setCallback.
 */
package com.brivalio.v.show.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivalio.v.show.R
import com.garrilix.common.bean.caige.CaigeRedInfoBean

/** Offers the guess-song red packet; callback 1 when the user goes to claim it, 0 when closed. */
class CaigeRewardDialogFragment : DialogFragment() {
    /**
     * The no-op default lets the buttons close the dialog even when no callback was set.
     */
    private var callback: (Int) -> Unit = {}
    private var info: CaigeRedInfoBean? = null

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Only this overload stores info. After a plain show, or when the fragment is recreated, info
     * is null and the amount reads "0元".
     */
    fun show(manager: FragmentManager, tag: String, info: CaigeRedInfoBean) {
        this.info = info
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_caige_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_money).text = "${info?.money ?: "0"}元"
        view.findViewById<View>(R.id.btn_get).setOnClickListener {
            // Dismissing before the callback runs means the dialog is already closing when the
            // caller acts. State loss is allowed, so the dismiss does not throw after
            // onSaveInstanceState.
            dismissAllowingStateLoss()
            callback(1)
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            callback(0)
        }
    }
}
