/*
 * Converts between dp and pixels using the display density and reports the screen size in dp,
 * rounding each conversion to the nearest whole unit.
 */
package com.brivalio.auth.yidun

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/*
 * 屏幕尺寸与 dp/px 转换的小函数。
 */

/* 把 dp 转成像素 px */
fun dpToPx(dpValue: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest value for positive input: 15 dp at
    // density 2.75 gives 41.25 + 0.5 = 41.75, so 41 px.
    return (dpValue * scale + 0.5f).toInt()
}

fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    // Returns dp, not pixels: a 1080 px wide screen at density 3.0 gives 360.
    return pxToDp(dm.widthPixels.toFloat(), context)
}

fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return pxToDp(dm.heightPixels.toFloat(), context)
}

fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

/** 启动 T 对应的 Activity，block 用于配置 Intent */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.block()
    context.startActivity(intent)
}
