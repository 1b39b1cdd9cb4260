// Stand-in for MagicIndicator's PositionData: where a tab and its text sit, for the indicator to draw under.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(
    val left: Int, val top: Int, val right: Int, val bottom: Int,
    val contentLeft: Int, val contentTop: Int, val contentRight: Int, val contentBottom: Int,
) {
    fun horizontalCenter(): Int = left + (right - left) / 2
}
