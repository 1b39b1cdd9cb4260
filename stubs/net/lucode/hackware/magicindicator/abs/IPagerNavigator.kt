// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator shows and forwards its pager's moves to.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun notifyDataSetChanged()
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
