/*
 * Reports the READ_PHONE_STATE grant as a PackageManager code rather than a Boolean.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A null context gives PERMISSION_DENIED without any system call.
 */
object PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED (0) when the phone-state permission one-click login needs is held. */
    fun check(context: Context?): Int =
        if (context == null) PackageManager.PERMISSION_DENIED
        else ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
}
