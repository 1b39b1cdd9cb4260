/*
 * Abstract centered popup bound to an activity that can fill a frame with a bottom ad. If the page
 * is blocked or the dialog bottom-ad config switch is off, it hides the frame instead. On create
 * it fetches the reward presenter for the activity. On dismiss it drops any EventBus registration,
 * so subclasses can register without unregistering themselves.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.EventKeys
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.Action
import unnamed.ShortPlayConfigHolder

abstract class BaseCenterPopup(
    mActivity: Activity,
    private val callback: Action<Unit>? = null
) : CenterPopupView(mActivity) {
    private val activity = mActivity

    open fun loadAd(layout: FrameLayout?, param: BottomADParam) {
        // Both checks hide the frame and return before any presenter is touched.
        if (EventKeys.pageKey.shouldBlock) {
            layout?.gone()
            return
        }
        if (!ShortPlayConfigHolder.config.isDialog_bottom_ad_switch) {
            layout?.gone()
            return
        }

        val bottomMsdkAd = BottomAdPresenter[activity].apply {
            setParams(param.isDialog, param.module_type, param.did)
        }

        bottomMsdkAd.loadAd(activity, layout)
    }

    override fun onCreate() {
        super.onCreate()
        // The result is discarded; only the lookup for this activity takes place.
        BestInterFullRewardAdPresenter[activity]
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
    }
}
