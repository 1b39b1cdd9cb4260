// Stand-in for hjq TitleBar: a bar with a left (back) part, a centred title and a right part, reporting taps on each.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.brivalio.v.show.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: OnTitleBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val padding = (12 * resources.displayMetrics.density).toInt()
        val titleColor = a.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#222222"))
        fun part(text: CharSequence?, icon: Int, gravity: Int, size: Float, click: (OnTitleBarListener) -> Unit) = TextView(context).apply {
            this.text = text
            if (icon != 0) setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            setTextColor(titleColor)
            textSize = size
            this.gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, 0, padding, 0)
            setOnClickListener { listener?.let(click) }
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity))
        }
        val leftIcon = a.getResourceId(R.styleable.TitleBar_leftIcon, 0)
        // With neither a left icon nor a left title set, this stub shows the text 返回 on the left.
        // hjq TitleBar's default style shows a back arrow icon there instead.
        val leftTitle = a.getText(R.styleable.TitleBar_leftTitle) ?: if (leftIcon == 0) "返回" else null
        part(leftTitle, leftIcon, Gravity.START or Gravity.CENTER_VERTICAL, 15f) { it.onLeftClick(this) }
        part(a.getText(R.styleable.TitleBar_title), 0, Gravity.CENTER, 17f) { it.onTitleClick(this) }
        part(a.getText(R.styleable.TitleBar_rightTitle), a.getResourceId(R.styleable.TitleBar_rightIcon, 0), Gravity.END or Gravity.CENTER_VERTICAL, 15f) { it.onRightClick(this) }
        a.recycle()
        if (background == null) setBackgroundColor(Color.WHITE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec((48 * resources.displayMetrics.density).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, h)
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener): TitleBar {
        this.listener = listener
        return this
    }
}
