/*
 * Records first-run and cold-start state and tracks foreground versus background by counting
 * started activities. onCreate stores itself in EventKeys, reads and clears the first-launch
 * preference and registers ActivityStack and itself for lifecycle callbacks. The count going from
 * 0 to 1 while EventKeys says background posts AppVisibilityEvent(1) and may open the splash;
 * going to 0 outside a configuration change marks the background, ends the cold start and posts
 * AppVisibilityEvent(0).
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.garrilix.common.event.AppVisibilityEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SplashPrefs
import unnamed.UpdatePolicy

/** The application: start state read by the splash, and foreground/background tracking. */
class App : Application(), Application.ActivityLifecycleCallbacks {
    /** True for the whole first run after install. */
    var isFirstLaunch = false
        private set

    /** True until the app first goes to the background. */
    var isColdStart = true
        private set

    var isSplashShowing = false

    val isLogout: Boolean get() = !UpdatePolicy.isLoggedIn()

    /** The agreement is accepted once the splash no longer sends the user to the guide. */
    val isProtocolAccepted: Boolean get() = !SplashPrefs.getBoolean("KEY_SHOW_GUIDE", true)

    val isDebug: Boolean get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val shouldBlock: Boolean get() = EventKeys.isAdHidden

    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        EventKeys.app = this
        EventKeys.context = this
        Utils.init(this)
        isFirstLaunch = SplashPrefs.getBoolean("KEY_FIRST_LAUNCH", true)
        // The preference is cleared at once, but isFirstLaunch stays true for the rest of this
        // process.
        if (isFirstLaunch) SplashPrefs.putBoolean("KEY_FIRST_LAUNCH", false)
        registerActivityLifecycleCallbacks(ActivityStack)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment means the check sees the old count, so only the start taking it from 0 to
        // 1 goes on; at the very first start inBackground is still false, so no splash is opened
        // here at launch.
        if (startedCount++ > 0 || !EventKeys.isInBackground()) return
        EventKeys.setInBackground(false)
        EventBus.getDefault().post(AppVisibilityEvent(1))
        // Back from the background: the splash shows again over the task, then returns to it.
        if (!isSplashShowing && isProtocolAccepted && activity.javaClass.name != SPLASH) {
            activity.startActivity(Intent().setClassName(this, SPLASH).putExtra("is_from_background", true))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop during a configuration change leaves the app in the foreground, though the count
        // is still decremented.
        if (--startedCount > 0 || activity.isChangingConfigurations) return
        EventKeys.setInBackground(true)
        isColdStart = false
        EventBus.getDefault().post(AppVisibilityEvent(0))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val SPLASH = "com.garrilix.splash.activity.HomeSplashActivity"
    }
}
