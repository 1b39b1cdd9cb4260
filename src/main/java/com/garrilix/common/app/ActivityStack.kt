/*
 * Tracks live activities in one list through lifecycle callbacks: added on create, moved to the
 * end on resume, removed on destroy, so the last entry is the most recently resumed live activity.
 * finishAll and exitApp finish activities from that list.
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's live activities, oldest first, kept by the lifecycle callbacks App registers. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun getInstance(): ActivityStack = this

    fun currentActivity(): Activity? = activities.lastOrNull()

    /** Finishes every activity except [keep]. */
    fun finishAll(keep: Activity?) {
        // filter builds a copy first, so removals from the list while activities finish cannot
        // disturb this loop.
        activities.filter { it !== keep }.forEach { it.finish() }
    }

    /** Closes the app's whole task, [activity] included. */
    fun exitApp(activity: Activity?) {
        finishAll(null)
        activity?.finishAffinity()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Only an activity already in the list is moved; one created before registration is never
        // added here.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
