// Stand-in for hjq TitleBar's OnTitleBarListener: taps on a title bar's left, title and right parts.
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}
    fun onTitleClick(titleBar: TitleBar) {}
    fun onRightClick(titleBar: TitleBar) {}
}
