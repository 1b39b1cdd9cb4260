/*
 * A VIP promotion banner that opens the pay scene when tapped, shows a pulsing price button, and
 * hides itself through a close icon. Price text comes from loadMinPrice, which runs on creation
 * and on every host onResume once bindLifecycle is called, and from setData. Whichever of these
 * writes tvOpen last wins. Pay results and closing are reported through ChargeVipListener.
 */
package com.brivalio.v.show.ui.fragment.ksDrama.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.bean.drama.KsDramaVipGoodsBean
import com.garrilix.common.bean.drama.KsUserVipInfoBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.databinding.ViewKsDramaBannerBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.Analytics
import unnamed.PayCallback
import unnamed.PayUtil
import unnamed.ToastUtil
import unnamed.setClickAction

class KsDramaBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The binding is inflated without attaching, and init then adds its root explicitly as this
     * layout's only child.
     */
    val databinding: ViewKsDramaBannerBinding =
        ViewKsDramaBannerBinding.inflate(LayoutInflater.from(context), this, false)
    var chargeVipListener: ChargeVipListener? = null
    var fragment: Fragment? = null
    var ksDramaVipGoodsBean: KsDramaVipGoodsBean? = null
    val requestCode = 100

    init {
        addView(databinding.root)
        isClickable = true
        // The whole banner is the click target, so any tap outside the close icon opens the VIP
        // page.
        setClickAction {
            openVipPage()
        }
        databinding.closeImage.setOnClickListener {
            // Hiding the banner also stops later loadMinPrice calls, since they return early while
            // the view is GONE.
            gone()
            chargeVipListener?.onBannerClosed()
        }
        loadMinPrice()
        databinding.tvOpen.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the pulse starts exactly once after the
                // first layout rather than on every layout pass.
                databinding.tvOpen.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startPulseAnimation(databinding.tvOpen)
            }
        })
    }

    /**
     * The cast requires the banner to be created with an Activity context. Pay cancel notifies
     * nobody.
     */
    val payUtil: PayUtil = PayUtil(context as Activity, object : PayCallback {
        override fun onPaySuccess(msg: String?, type: Int) {
            chargeVipListener?.onPaySucceeded()
        }

        override fun onPayFail(msg: String?, errType: String?, type: Int) {
            chargeVipListener?.onPayFailed()
            msg?.let { ToastUtil.show(it) }
        }

        override fun onPayCancel(msg: String?, type: Int) {

        }
    })

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d("KsDramaBanner", "onVisibilityChanged() called with: changedView = $changedView, visibility = $visibility")
    }

    fun setData(bean: KsUserVipInfoBean?) {
        // This writes the same button text that loadMinPrice overwrites, using vip_price instead
        // of the fetched minimum price.
        databinding.tvOpen.text = bean?.vip_price.toString() + "元\n开通"

    }

    fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun openVipPage() {
        // 统计：点击
        Analytics.getInstance().onEvent(context, "vipzunxiang_banner_click");
        ProtocolNavigator.openPayScene(
            context, sceneId = PaySceneId.TYPE18.sceneId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * The observer removes itself on destroy, and until then every resume refreshes the price and
     * logs another show event.
     */
    fun bindLifecycle(lifecycle: LifecycleOwner) {
        lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                lifecycle.lifecycle.removeObserver(this)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                loadMinPrice()
            }
        })
    }

    fun loadMinPrice() {
        // A closed banner neither logs a show event nor requests prices.
        if (visibility == GONE) {
            return
        }
        Analytics.getInstance().onEvent(context, "vipzunxiang_banner_show")
        NetworkRepository().request(RequestManagerFailKT({ result: GetMinPriceBean? ->
            val rawContext = context
            val activity =
                if (rawContext is Activity) rawContext else null
            // The result is dropped if the hosting Activity is finishing or destroyed. A
            // non-Activity context skips this check entirely.
            if (activity != null) {
                if (activity.isDestroyed) return@RequestManagerFailKT
                if (activity.isFinishing) return@RequestManagerFailKT
            }

            // A null result or field becomes an empty string, so the button then reads "元\n开通"
            // with no number.
            val dailyPrice = result?.min_price ?: ""
            val miaoshaPrice = result?.miao_sha_price ?: ""

            val finalPrice: String?
            if (VideoShowUtil.isMiaoshaDialogEnabled()) {
                finalPrice = miaoshaPrice
            } else {
                finalPrice = dailyPrice
            }

            result?.member_discount_ratio

            databinding.tvOpen.text = "$finalPrice" + "元\n开通"
        }, {

        }))
    }

    fun startPulseAnimation(view: View) {
        // The view scales from 100% to 80% around its center over 400 ms, then reverses, so one
        // full pulse takes 800 ms and repeats indefinitely.
        val animation = ScaleAnimation(
            1.0f, 0.8f, 1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 400
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }

    interface ChargeVipListener {
        /**
         * Only this method has a default body, so implementers must supply onBannerClosed and
         * onPaySucceeded.
         */
        fun onPayFailed() {}
        fun onBannerClosed()
        fun onPaySucceeded()
    }
}
