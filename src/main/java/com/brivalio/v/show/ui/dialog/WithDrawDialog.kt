/*
 * Shows a bottom sheet with two RedPaperDialogFragment pages, created with arguments 1 and 2,
 * under a tab indicator. It opens on position. On dismiss it sets the shared refreshEvent to true
 * and then invokes callback.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.initViewPager
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import unnamed.Action

class WithDrawDialog(context: Context, private val position: Int, private val callback: Action<Unit>) :
    BottomPopupView(context) {
    /**
     * This list and titles are parallel, so title i labels fragment i.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getImplLayoutId() = R.layout.dialog_with_draw
    /**
     * The sheet height is capped at 1600.
     */
    override fun getMaxHeight(): Int = 1600

    override fun onCreate() {
        super.onCreate()
        titles.add("红包提现")
        titles.add("金元宝提现")
        fragments.add(RedPaperDialogFragment.newInstance(1))
        fragments.add(RedPaperDialogFragment.newInstance(2))
        val vpNews = findViewById<ViewPager2>(R.id.vpNews)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        // Throws ClassCastException if context is not a FragmentActivity.
        vpNews.initViewPager(context as FragmentActivity, fragments)
        magicIndicator.bindIndicator(vpNews, titles, true, 1) {}
        // Jumps to the starting page without animation: 0 shows the first tab, 1 the second.
        vpNews.setCurrentItem(position, false)
    }

    override fun onDismiss() {
        super.onDismiss()
        // The refresh flag is raised before callback runs.
        appViewModel().refreshEvent.value = true
        callback.invoke()
    }
}
