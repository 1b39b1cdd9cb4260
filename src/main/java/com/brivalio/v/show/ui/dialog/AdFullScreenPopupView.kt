/*
 * Full-screen popup base that fills a given frame with a banner ad, using the module type as the
 * ad code; subclasses call loadAd with their own layout and module type.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.AdManager
import unnamed.AdRequest

/**
 * For：加载广告的
 */
open class AdFullScreenPopupView(context: Context) : FullScreenPopupView(context) {


    fun loadAd(layout: FrameLayout?, moduleType: String) {
        val param = BottomADParam(true, moduleType)
        // The popup's context must be an Activity, or this cast throws ClassCastException.
        AdManager.loadBannerAd(context as Activity, layout, AdRequest(adCode = param.module_type))
    }
}
