/*
 * Chooses only by action; any other action, or a null one, falls through the when and does
 * nothing.
 */
package com.brivalio.v.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Closes the resident notification on its close button, and brings it back when the screen goes off. */
class BaseClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            NotificationManager.ACTION_CLOSE -> NotificationManager.cancel(context)
            // Reposting uses the same notification id, so it replaces the entry rather than adding
            // a second one.
            Intent.ACTION_SCREEN_OFF -> NotificationManager.showNotification(context)
        }
    }
}
