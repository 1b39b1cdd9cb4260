/*
 * Builds and posts one ongoing notification under a fixed id, so each call replaces the last and
 * cancel removes it. Both work through the application context. On O and later the channel is
 * created on every call; creating one that already exists has no effect.
 */
package com.brivalio.v.notify

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** The app's resident notification: a tap opens the app, its close button sends ACTION_CLOSE. */
object NotificationManager {
    /**
     * BaseClickReceiver matches this exact string, so the two must stay equal.
     */
    const val ACTION_CLOSE = "notification_close_click"
    private const val CHANNEL_ID = "resident"
    private const val NOTIFICATION_ID = 1001

    fun showNotification(context: Context) {
        val app = context.applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "常驻通知", android.app.NotificationManager.IMPORTANCE_LOW)
            app.getSystemService(android.app.NotificationManager::class.java).createNotificationChannel(channel)
        }
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // reuses a matching PendingIntent and updates its extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // This is null when the package has no launcher activity, and the notification then has no
        // tap action.
        val open = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?.let { PendingIntent.getActivity(app, 0, it, flags) }
        // setPackage confines the close broadcast to this app's own receivers.
        val close = PendingIntent.getBroadcast(app, 1, Intent(ACTION_CLOSE).setPackage(app.packageName), flags)
        // An icon id of 0 means the app declares none, so the system default icon is used.
        val icon = app.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(app.applicationInfo.loadLabel(app.packageManager))
            .setContentText("精彩短剧，点击继续观看")
            .setOngoing(true)
            .setContentIntent(open)
            .addAction(0, "关闭", close)
            .build()
        try {
            NotificationManagerCompat.from(app).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Without the notification permission nothing is shown.
        }
    }

    fun cancel(context: Context) {
        // Cancelling an id that is not showing does nothing.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }
}
