// Stand-in for MagicIndicator's IMeasurablePagerTitleView: a tab that tells where its text is drawn.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IMeasurablePagerTitleView : IPagerTitleView {
    fun getContentLeft(): Int
    fun getContentTop(): Int
    fun getContentRight(): Int
    fun getContentBottom(): Int
}
