// Stand-in for JetpackMvvm's util extensions.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

val Context.layoutInflater: LayoutInflater?
    get() = LayoutInflater.from(this)

fun Fragment.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun String.loge(tag: String = "JetpackMvvm") {
    Log.e(tag, this)
}
