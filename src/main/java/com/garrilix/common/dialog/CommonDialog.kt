/*
 * Sets up the window before any content is given. A title feature must be requested before
 * setContentView, and init runs first. WithdrawVerifyDialog is just another name for the same
 * dialog.
 */
package com.garrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog

/** A plain dialog for a content view that draws its own card; [transparent] drops the window background. */
open class CommonDialog(context: Context, transparent: Boolean) : AppCompatDialog(context) {
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        if (transparent) window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setCustomContentView(view: View) = setContentView(view)
}

typealias WithdrawVerifyDialog = CommonDialog
