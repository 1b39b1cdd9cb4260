// Stand-in ad network: a load fills or not (setting `adnet.fill`, or AdNet.fill); a shown ad is dismissed, a rewarded one first reports its reward.
package adnet

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

enum class AdType { SPLASH, REWARD, INTERSTITIAL, BANNER }

object AdNet {
    /** Whether loads fill; read from the system property `adnet.fill` (default true), a test may set it. */
    @JvmStatic
    var fill: Boolean = System.getProperty("adnet.fill", "true") != "false"

    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    var group: Map<String, String> = emptyMap()
        private set

    interface LoadListener {
        fun onLoaded(ad: Ad)
        fun onFailed(code: Int, msg: String)
    }

    /** Starts the network; [group] tags the traffic group the ads are served for. */
    fun init(context: Context, group: Map<String, String>, done: (Boolean) -> Unit) {
        this.context = context.applicationContext
        this.group = group
        main.post { done(true) }
    }

    fun isReady() = context != null

    /** Answers on the main thread, as the network's callbacks do. */
    fun load(type: AdType, slot: String, listener: LoadListener) {
        main.post {
            when {
                context == null -> listener.onFailed(40001, "ad network not initialised")
                !fill -> listener.onFailed(20001, "no fill for $slot")
                else -> listener.onLoaded(Ad(type, slot))
            }
        }
    }

    internal fun post(block: () -> Unit) = main.post(block)
}

class Ad(val type: AdType, val slot: String) {
    interface Listener {
        fun onShow() {}
        fun onReward(amount: Float, name: String) {}
        fun onDismiss() {}
    }

    var shown = false
        private set

    /** Splash and banner ads draw into [container]; a banner stays, the others are dismissed. */
    fun show(activity: Activity, container: ViewGroup?, listener: Listener) {
        if (shown) return
        shown = true
        val view = container?.let {
            TextView(activity).apply {
                text = "广告 · $slot"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#5C6BC0"))
                it.removeAllViews()
                it.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        listener.onShow()
        if (type == AdType.BANNER) return
        AdNet.post {
            if (type == AdType.REWARD) listener.onReward(1f, "reward")
            view?.let { container.removeView(it) }
            listener.onDismiss()
        }
    }
}
