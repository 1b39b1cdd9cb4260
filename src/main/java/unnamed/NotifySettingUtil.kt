/*
 * Opens the system screen for this app's notification settings, and falls back to the app's
 * details screen when no activity can handle the first request.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NotifySettingUtil {
    /** Opens this app's notification settings, or its app details where those are missing. */
    fun openNotificationSettings(context: Context) {
        // EXTRA_APP_PACKAGE picks which app's notification page opens. The fallback intent names
        // the package through its package: URI instead.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
    }
}
