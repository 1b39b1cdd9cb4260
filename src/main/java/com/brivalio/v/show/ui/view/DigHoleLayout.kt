/*
 * After drawing its children, cuts a transparent circle of radius 150 px centred at (450, 450)
 * through them.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout

class DigHoleLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val TAG = "DigHoleLayout"
    val paint = Paint()

    init {
        paint.color = Color.parseColor("#ffff00")
        paint.style = Paint.Style.FILL
        // A software layer gives the view its own bitmap, so DST_OUT erases only this view's
        // pixels and what lies behind shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        Log.d(TAG, "dispatchDraw() called with: canvas = $canvas")

        val path = Path().apply {
            addCircle(450f, 450f, 150f, Path.Direction.CCW)
            close()
        }

        // 用 DST_OUT 在子视图上挖出一个圆洞
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas?.drawCircle(450f, 450f, 150f, paint)

        // Cleared so later uses of this paint draw normally.
        paint.xfermode = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

}
