/*
 * Reads EventKeys.isAdHidden at each call, so changes to that flag show up at once.
 */
package com.garrilix.common.app

object AppState {
    fun isHideAd(): Boolean = EventKeys.isAdHidden
}
