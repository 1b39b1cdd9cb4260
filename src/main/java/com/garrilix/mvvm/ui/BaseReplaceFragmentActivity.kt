/*
 * Lets a caller open any fragment as its own screen: intentFor stores the fragment's class name
 * and merged arguments in the intent, and onCreate builds a fresh instance of that class over the
 * whole content area. The instance passed to the start helpers is only read for its class and
 * arguments, so none of its other state carries over. The helpers differ only in context type and
 * whether a result launcher is used.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Hosts one fragment, named in the intent, full screen; the fragment's arguments travel with it. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself; adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        // With no class name there is nothing to show, so the activity closes.
        val name = intent.getStringExtra(KEY_FRAGMENT) ?: return finish()
        // The fragment class needs a public no-argument constructor to be built here.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra(KEY_ARGS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val KEY_FRAGMENT = "fragment_class"
        private const val KEY_ARGS = "fragment_args"

        private fun intentFor(fragment: Fragment, context: Context, bundle: Bundle?): Intent {
            val args = Bundle()
            fragment.arguments?.let { args.putAll(it) }
            // Added after the fragment's own arguments, so on a shared key the bundle's value
            // wins.
            bundle?.let { args.putAll(it) }
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragment.javaClass.name)
                .putExtra(KEY_ARGS, args)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun startFragment(fragment: Fragment, activity: Activity, bundle: Bundle? = null) {
            activity.startActivity(intentFor(fragment, activity, bundle))
        }

        @JvmStatic
        fun startFragmentWithArgs(fragment: Fragment, activity: Activity, bundle: Bundle) = startFragment(fragment, activity, bundle)

        @JvmStatic
        fun launch(fragment: Fragment, activity: Activity, bundle: Bundle) = startFragment(fragment, activity, bundle)

        @JvmStatic
        fun launchForResult(fragment: Fragment, activity: Activity, bundle: Bundle, launcher: ActivityResultLauncher<Intent>?) {
            val intent = intentFor(fragment, activity, bundle)
            // With no launcher the fragment still opens, but no result comes back.
            if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        }

        @JvmStatic
        fun replace(fragment: Fragment, context: Context) {
            context.startActivity(intentFor(fragment, context, null))
        }

        @JvmStatic
        fun replaceFragment(fragment: Fragment, activity: Activity) = replace(fragment, activity)
    }
}
