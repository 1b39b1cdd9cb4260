/*
 * Builds and shows an AlertDialog for the given update info, then takes over its positive button
 * so the tap starts the download. Whether the dialog closes after the tap depends on
 * dismissOnDownload and on whether the update is forced.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.TextUtils
import com.brivalio.v.show.R
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.ApkDownloader

/**
 * The update offer over an activity: "立即更新" downloads the APK (checked against its MD5).
 * A forced update has no "以后再说" and stays open; otherwise the dialog closes once the download
 * starts when dismissOnDownload.
 */
class UpdateDialog(
    private val activity: Activity,
    private val info: UpdateInfoBean,
    private val cancelable: Boolean,
    private val dismissOnDownload: Boolean
) {
    fun show() {
        // Only an is_force value of exactly 1 makes the update forced.
        val forced = info.is_force == 1
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${info.versionname ?: ""}")
            .setMessage(info.content ?: "")
            .setCancelable(cancelable && !forced)
            .setPositiveButton("立即更新", null)
        if (!forced) builder.setNegativeButton("以后再说", null)
        // The buttons exist only once the dialog is shown, so show comes before getButton.
        val shown = builder.show()
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            download()
            // A forced dialog is never dismissed here, even when dismissOnDownload is set.
            if (dismissOnDownload && !forced) shown.dismiss()
        }
    }

    private fun download() {
        ApkDownloader.getInstance(activity).apply {
            // The app name and versionname are joined directly; a null versionname puts "null"
            // into the file name.
            setFileName(activity.getString(R.string.app_name) + info.versionname + ".apk")
            setDownloadUrl(info.link ?: "")
            setNotificationIcon(R.mipmap.ic_launcher)
            // A null or empty MD5 is passed as an empty string.
            setApkMd5(if (TextUtils.isEmpty(info.apkMd5)) "" else info.apkMd5)
        }.start()
    }
}
