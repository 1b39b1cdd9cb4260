/*
 * Asks whether to turn on a daily sign-in reminder. Only the positive button acts: it stores the
 * choice and asks for the permission.
 */
package com.brivalio.v.show.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import unnamed.PermissionRequest
import unnamed.SplashPrefs

/**
 * Offers a daily sign-in reminder. Turning it on records the wish and asks for the notification
 * permission; the host activity handles the answer (request code 39321).
 */
class SignRemindDialogFragment : DialogFragment() {

    /**
     * False until the dialog has been created, and false again after it is dismissed.
     */
    fun isShowing() = dialog?.isShowing == true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("签到提醒")
            .setMessage("开启签到提醒，每天按时提醒你签到领奖励")
            .setPositiveButton("开启提醒") { _, _ ->
                SplashPrefs.putBoolean("添加提醒", true)
                // The choice is stored before the permission request, so it stays recorded even if
                // the permission is refused.
                PermissionRequest().request(REQUEST_CODE, requireActivity(), true)
            }
            .setNegativeButton("暂不开启", null)
            .create()

    companion object {
        private const val REQUEST_CODE = 39321

        @JvmStatic
        fun newInstance() = SignRemindDialogFragment()
    }
}
