/*
 * Keeps quiz state in companion fields that are shared across the whole process rather than held
 * per ViewModel. The red packet id is saved to SplashPrefs, with a null id stored as an empty
 * string.
 */
package com.brivalio.v.show.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SplashPrefs

/** State of the guess-song quiz that reward screens hand on to it. */
class ToolQuizViewModel : BaseViewModel() {
    companion object {
        /** 2 once a lottery reward video has been watched. */
        var status = 0
        var value: Any? = null

        fun saveRedId(redId: String?) {
            SplashPrefs.putString("KEY_CAIGE_RED_ID", redId ?: "")
        }
    }
}
