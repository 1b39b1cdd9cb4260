package unnamed

import com.garrilix.common.app.EventKeys

/** This install's version code, from its package info. */
object AppVersion {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun versionCode(): Int = EventKeys.app.packageManager.getPackageInfo(EventKeys.app.packageName, 0).versionCode
}
