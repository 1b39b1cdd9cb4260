// Stand-in for drake StateLayout: shows its content, or a loading, empty or error view in its place; loading runs the refresh block.
package com.drake.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var refresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private val stateViews = HashMap<Int, View>()

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refresh = block
        return this
    }

    /** Shows the loading view and runs the refresh block, which loads the content. */
    fun showLoading() {
        show(LOADING)
        // This stub's showLoading takes no tag or refresh flag, so it always runs the refresh
        // block and always hands it a null tag. drake StateLayout's showLoading instead passes its
        // tag on to the block, and with refresh set to false it skips the block.
        refresh?.invoke(this, null)
    }

    fun showContent() = show(CONTENT)

    fun showEmpty() = show(EMPTY)

    /** The error view retries with a tap. */
    fun showError() = show(ERROR)

    private fun show(state: Int) {
        if (state != CONTENT && state !in stateViews) {
            val view = when (state) {
                LOADING -> ProgressBar(context)
                else -> TextView(context).apply {
                    setTextColor(Color.parseColor("#999999"))
                    text = if (state == EMPTY) "暂无数据" else "加载失败，点击重试"
                    if (state == ERROR) setOnClickListener { showLoading() }
                }
            }
            stateViews[state] = view
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val own = stateViews.entries.firstOrNull { it.value === child }?.key
            child.visibility = if ((own ?: CONTENT) == state) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        const val CONTENT = 0
        const val LOADING = 1
        const val EMPTY = 2
        const val ERROR = 3
    }
}
