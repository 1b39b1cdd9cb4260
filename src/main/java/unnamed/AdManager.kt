package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.common.bean.RewardVideoParam

/** 弹窗/页面的信息流广告与激励视频入口 */
object AdManager {
    fun loadBannerAd(activity: Activity, layout: FrameLayout?, request: AdRequest) = loadAd(activity, layout, AdParams(request.adCode))

    fun loadAd(activity: Activity, layout: FrameLayout?, params: AdParams) =
        ExpressAdPresenter.getInstance(activity).run {
            setParams(true, params.sceneName, null)
            loadAd(activity, layout)
        }

    fun showRewardVideo(activity: Activity, param: RewardVideoParam) = RewardVideoHelper.show(activity, param)
}
