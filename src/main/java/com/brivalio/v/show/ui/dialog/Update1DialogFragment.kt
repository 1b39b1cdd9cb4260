/*
 * Shows the update offer from the info given to show. The buttons only call the listener, so the
 * dialog stays open until the listener or dismissDialog closes it.
 */
package com.brivalio.v.show.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.UpdateDialogListener

/** The update offer as a dialog fragment; its buttons go to the listener, which decides what follows. */
class Update1DialogFragment : DialogFragment() {
    /**
     * info is set only by the three-argument show. Without it the dialog shows an empty title
     * suffix and message and is not forced.
     */
    private var info: UpdateInfoBean? = null
    private var listener: UpdateDialogListener? = null

    fun setDialogListener(listener: UpdateDialogListener?) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, tag: String?, info: UpdateInfoBean) {
        this.info = info
        show(manager, tag)
    }

    fun isShowing() = dialog?.isShowing == true

    fun dismissDialog() {
        // The isAdded check turns a call on a fragment that is not attached into a no-op.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val forced = info?.is_force == 1
        // A forced update cannot be closed with Back or by tapping outside.
        isCancelable = !forced
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("发现新版本 ${info?.versionname ?: ""}")
            .setMessage(info?.content ?: "")
            .setPositiveButton("立即更新", null)
        if (!forced) builder.setNegativeButton("以后再说", null)
        return builder.create().apply {
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { listener?.onConfirm() }
                // A forced dialog has no negative button, so getButton returns null and the safe
                // call skips it.
                getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { listener?.onCancel() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = Update1DialogFragment()
    }
}
