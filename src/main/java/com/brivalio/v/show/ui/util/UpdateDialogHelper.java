/*
 * Shows an update prompt, either as a dialog fragment under a Fragment or as a dialog over an
 * Activity, and only when UpdatePolicy.isEnabled(). The fragment path reuses one
 * Update1DialogFragment and rewires its listener on every call. Confirming starts an APK download
 * through ApkDownloader with the link, version name and MD5. Either button closes the dialog
 * unless is_force equals 1. The activity path builds a new UpdateDialog each call.
 */
package com.brivalio.v.show.ui.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.app.EventKeys;
import com.garrilix.common.bean.UpdateInfoBean;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.Update1DialogFragment;
import com.brivalio.v.show.ui.dialog.UpdateDialog;

import unnamed.ApkDownloader;
import unnamed.UpdateDialogListener;
import unnamed.UpdatePolicy;

public class UpdateDialogHelper {

    /**
     * Kept across calls so the fragment path can reuse the instance and check isShowing.
     */
    Update1DialogFragment updateDialog;
    UpdateDialog activityDialog;
    /**
     * Assigned only when the user confirms, from getInstance for the host activity.
     */
    private ApkDownloader apkDownloader;

    private void showFragmentUpdateDialog(Fragment parentFragment, UpdateInfoBean updateInfo) {
        // The link is needed for the download, and the version name is needed for the file name.
        if (parentFragment == null || updateInfo == null || updateInfo.getVersionname() == null || TextUtils.isEmpty(updateInfo.getLink())) {
            return;
        }
        if (!UpdatePolicy.isEnabled()) {
            return;
        }

        // 更新对话框
        if (updateDialog == null){
            // Created once and reused, so repeated calls do not stack a second dialog.
            updateDialog = Update1DialogFragment.newInstance();
            updateDialog.show(parentFragment.getChildFragmentManager(), "Update1DialogFragment",updateInfo);

        } else {
            if (!updateDialog.isShowing()) {
                updateDialog.show(parentFragment.getChildFragmentManager(), "Update1DialogFragment",updateInfo);
            }
        }
        // Replaced on every call, so the buttons act on this call's updateInfo and host fragment.
        updateDialog.setDialogListener(new UpdateDialogListener() {
            @Override
            public void onConfirm() {
                if (parentFragment == null || updateInfo == null) {
                    return;
                }
                FragmentActivity activity = parentFragment.getActivity();
                // A fragment detached by the time of the click has no activity, so nothing is
                // downloaded.
                if (activity == null){
                    return;
                }
                // 在这里使用 ApkDownloader 下载 APK 文件
                apkDownloader = ApkDownloader.getInstance(activity);
                // App name, then version name, then .apk, with no separator.
                apkDownloader.setFileName(EventKeys.context.getString(R.string.app_name)+updateInfo.getVersionname()+".apk");
                apkDownloader.setDownloadUrl(updateInfo.getLink());
                apkDownloader.setNotificationIcon(R.mipmap.ic_launcher);
                // A null or empty MD5 is passed as an empty string.
                apkDownloader.setApkMd5(TextUtils.isEmpty(updateInfo.getApkMd5()) ? "" : updateInfo.getApkMd5());
                apkDownloader.start();

                //更新对话框 按钮的监听，处理确定按钮点击事件
                if (updateInfo.getIs_force() != 1) {
                    // When is_force is 1 the dialog stays open after confirm, and the same holds
                    // for cancel.
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();

                    }
                }

            }

            @Override
            public void onCancel() {

                //更新对话框 按钮的监听，处理取消按钮点击事件
                if (updateInfo.getIs_force() != 1) {
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();
                    }
                }

            }
        });
    }

    private void showActivityUpdateDialog(Activity activity, UpdateInfoBean updateInfo){
        if (!UpdatePolicy.isEnabled()) {
            return;
        }
        // Each call makes a new dialog and overwrites the field's previous reference.
        activityDialog = new UpdateDialog(activity, updateInfo, false, true);
        activityDialog.show();
    }


    public void showUpdateDialog(Activity activity, UpdateInfoBean updateInfo) {
        showActivityUpdateDialog(activity,updateInfo);
    }

    public void showUpdateDialogForFragment(Fragment parentFragment, UpdateInfoBean updateInfo){
        showFragmentUpdateDialog(parentFragment,updateInfo);
    }

}
