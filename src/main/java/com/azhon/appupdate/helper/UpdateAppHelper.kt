/*
 * Runs one version check per call and reports it to one shared listener. The local version code,
 * as text, and the source go to the request; on success the listener hears the result, and only a
 * Mine-page check on a live activity goes on to show the dialog or the toast. Because the single
 * instance is built eagerly, a later setUpdateListener replaces an earlier one.
 */
package com.azhon.appupdate.helper

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.brivalio.v.show.ui.util.UpdateDialogHelper
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.AppVersion
import unnamed.RequestLauncher

/**
 * Asks the backend for its latest version. The listener learns whether it differs from this one;
 * a check from the Mine page ("3") also offers the update, or says there is none.
 */
class UpdateAppHelper private constructor() {
    interface UpdateListener {
        fun onUpdate(boolean: Boolean)
    }

    private val requests = RequestLauncher.of(object : ViewModel() {})
    private var listener: UpdateListener? = null

    fun setUpdateListener(listener: UpdateListener?) {
        this.listener = listener
    }

    fun checkUpdate(activity: Activity, from: String) {
        val version = AppVersion.versionCode()
        // An update counts when the backend version differs from the local code and the link is
        // non-empty: local 12 and backend 13 with a link gives true, while backend 12 gives false.
        requests.request(version.toString(), from, RequestManagerFailKT<UpdateInfoBean>({ info ->
            val hasNew = info.version != version && !info.link.isNullOrEmpty()
            // The listener hears every successful check from any source; a failed request never
            // reaches it.
            listener?.onUpdate(hasNew)
            // The isDestroyed check keeps the dialog and toast off a finished activity.
            if (from != FROM_MINE || activity.isDestroyed) return@RequestManagerFailKT
            if (hasNew) UpdateDialogHelper().showUpdateDialog(activity, info) else ToastHelper.showToast("当前已是最新版本")
        }) {
            if (from == FROM_MINE) ToastHelper.showToast(it.errorMsg)
        })
    }

    companion object {
        private const val FROM_MINE = "3"
        private val instance = UpdateAppHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
