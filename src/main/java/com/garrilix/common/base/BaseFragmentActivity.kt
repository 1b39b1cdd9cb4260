/*
 * Base activity whose addFragment puts a fragment into a container.
 */
package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** An activity that shows fragments in a container of its layout. */
open class BaseFragmentActivity : AppCompatActivity() {
    /** Adds [fragment] to the container, or shows it again when it is already added. */
    protected fun addFragment(fragment: Fragment, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        // Allows state loss, so a call after the state is saved does not throw, but the change can
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
