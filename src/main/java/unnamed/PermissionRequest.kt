/*
 * Picks between the runtime permission dialog and the notification settings screen by API level.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

/** Asks for the notification permission; the answer comes to the activity's onRequestPermissionsResult. */
class PermissionRequest {
    /** Where the system has no runtime request for it, [openSettings] opens the notification settings instead. */
    fun request(requestCode: Int, activity: Activity, openSettings: Boolean) {
        // API 33 is Android 13, where POST_NOTIFICATIONS became a runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
        } else if (openSettings) {
            // With openSettings false on older levels nothing happens, and no result callback
            // arrives.
            NotifySettingUtil.openNotificationSettings(activity)
        }
    }
}
