/*
 * Exits by finishing every tracked activity and the current activity's task through ActivityStack.
 */
package com.garrilix.common.app

object AppManager {
    @JvmStatic
    fun getInstance(): AppManager = this

    /** Closes every activity of the app. */
    fun exit() {
        ActivityStack.exitApp(ActivityStack.currentActivity())
    }
}
